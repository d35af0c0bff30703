/*
 * Base for background jobs run on AsyncTask that record where they were called from and can show a
 * dialog while they run. Subclasses put the work in onMyExecute. They may override onMyPreExecute
 * and onMyPostExecute, which show and dismiss the dialog field when it is set.
 */
package com.melmelin.global;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Process;

@Deprecated
public abstract class ApiAsyncTask<T> extends AsyncTask<Object, Long, T> {

    public String mModule;
    public Dialog dialog = null;
    private Context context;

    public ApiAsyncTask(Context value, StackTraceElement[] stack) {
        context = (Context) value;
        mModule = getMethod(stack);
    }

    public static String getMethod(StackTraceElement[] stack) {
        // Takes frame index 2 of the given trace and formats it as Class.method(File:line). With
        // two or fewer frames it returns the literal string "null".
        if (stack == null || stack.length <= 2) {
            return "null";
        }

        StackTraceElement e = stack[2];
        return String.format("%s.%s(%s:%d)", e.getClassName(), e.getMethodName(), e.getFileName(), e.getLineNumber());
    }

    @Override
    protected void onPreExecute() {
        onMyPreExecute();
    }

    protected void onMyPreExecute() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    protected T doInBackground(Object... params) {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            return this.onMyExecute(params);
        } catch (Throwable e) {
            EventLog.e("ApiAsyncTask", "Async task error", e);
        }
        return null;
    }

    @Override
    protected void onPostExecute(T result) {
        onMyPostExecute(result);
    }

    protected void onMyPostExecute(T result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onProgressUpdate(Long... progress) {
    }

    protected abstract T onMyExecute(Object... params);
}
