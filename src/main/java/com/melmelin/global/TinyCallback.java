/*
 * Base callback for asynchronous tasks: subclasses handle success and failure, both typed T;
 * onTaskCreated is an optional no-op hook.
 */
package com.melmelin.global;

public abstract class TinyCallback<T>
{
	public abstract void onTaskCompleted(T result);
	public abstract void onTaskFailed(T errorMsg);

	public interface OnTaskCreated { void onTaskCreated(Object task); }

	public interface OnTaskCompleted { void onTaskCompleted(Object result); }

	public interface OnTaskError { void onTaskFailed(Object error); }

	@SuppressWarnings("EmptyMethod")
	public void onTaskCreated()
	{

	}
}
