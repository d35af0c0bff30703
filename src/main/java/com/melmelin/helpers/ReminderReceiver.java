package com.melmelin.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmelin.global.UploadService;

//Passes received reminders on to the upload service
public class ReminderReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        // Does no work itself. The upload service decides what a reminder triggers.
        UploadService.handleReminder(context);
    }
}
