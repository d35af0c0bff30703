/*
 * Lets the user edit the reminder's frequency and time and mirrors MoreReminderViewModel's state
 * on screen. Clicks and time picks go to the view model; collecting uiState while the view is
 * started checks the matching frequency button, shows the time, arms or cancels the alarm whenever
 * a state carries a new reminder, and leaves the screen when navUpFlag is set. The alarm is a
 * repeating AlarmManager entry whose PendingIntent targets DailyReminderReceiver.
 */
package com.melmelin.feature.more.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController

import com.melmelin.R
import com.melmelin.common.analytics.Analytics
import com.melmelin.common.analytics.tracking.event.ActionEvent
import com.melmelin.common.analytics.tracking.event.EventCategory
import com.melmelin.databinding.FragmentMoreReminderBinding
import com.melmelin.domain.enums.ReminderFrequency
import com.melmelin.extension.toIntervalMillis
import com.melmelin.receiver.DailyReminderReceiver

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Reminder to post: never, daily or weekly at a chosen time. Saving stores the choice and arms
 * (or cancels) the alarm that DailyReminderReceiver answers.
 */
@AndroidEntryPoint
class MoreReminderFragment : Hilt_MoreReminderFragment<FragmentMoreReminderBinding>() {

    /**
     * Filled by the Hilt base during onAttach, so it is ready before onViewCreated and any save
     * click.
     */
    @Inject
    lateinit var analytics: Analytics

    /**
     * Scoped to this fragment and built through the factory from
     * getDefaultViewModelProviderFactory in the Hilt base.
     */
    private val viewModel: MoreReminderViewModel by viewModels()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMoreReminderBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners come first so that the first state's check of the frequency button already
        // reaches the view model.
        initListeners()
        subscribeUi()
    }

    private fun initListeners() {
        with(binding) {
            moreReminderToolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
            // If the menu has no save item the listener is simply not set; returning true marks
            // the click as handled.
            moreReminderToolbar.menu.findItem(R.id.save)?.setOnMenuItemClickListener {
                analytics.logEvent(EventCategory.MORE, ActionEvent.NOTIFICATION_REMINDER.eventName)
                viewModel.onSave()
                true
            }
            // Also called when the stored frequency is checked below, so the pending choice starts
            // from the stored one.
            frequencyToggleGroup.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (isChecked) viewModel.onFrequencySelected(checkedId)
            }
            pickTimeOptionLayout.setOnClickListener { showTimePicker() }
        }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view falls below STARTED and starts again on return, so
            // the current state is reapplied each time the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { state ->
                    binding.frequencyToggleGroup.check(
                        when (state.frequency) {
                            ReminderFrequency.DAILY -> R.id.frequency_toggle_daily
                            ReminderFrequency.WEEKLY -> R.id.frequency_toggle_weekly
                            ReminderFrequency.NEVER -> R.id.frequency_toggle_never
                        }
                    )
                    showTime(state.time)
                    // Every state that carries newReminder reschedules; request code 0 with
                    // FLAG_CANCEL_CURRENT keeps it to a single alarm even if the same reminder is
                    // seen again.
                    state.newReminder?.let { scheduleReminder(it) }
                    // Navigation happens after scheduling, so the alarm is set before the view
                    // goes away.
                    if (state.navUpFlag) findNavController().navigateUp()
                }
            }
        }
    }

    private fun showTime(time: Long?) {
        // Null, zero and negative times all show the not-set text; only positive times are
        // formatted.
        binding.currentTime.text = if (time != null && time > 0L) {
            // FORMAT_SHOW_TIME prints only the time of day, following the device locale.
            DateUtils.formatDateTime(requireContext(), time, DateUtils.FORMAT_SHOW_TIME)
        } else {
            getString(R.string.reminder_time_not_set)
        }
    }

    private fun showTimePicker() {
        // The dialog opens at the current local time, not at the stored reminder time.
        val calendar = Calendar.getInstance()
        TimePickerDialog(
            requireContext(),
            { _, hourOfDay, minute ->
                viewModel.onTimeSelected(hourOfDay, minute)
                // The state shows the stored time, so the pick is shown here until it is saved.
                val picked = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, hourOfDay)
                    set(Calendar.MINUTE, minute)
                }
                // picked keeps today's date and the current seconds: picking 07:30 at 15:12:40
                // gives today at 07:30:40, which showTime prints as 07:30.
                showTime(picked.timeInMillis)
            },
            calendar.get(Calendar.HOUR_OF_DAY),
            calendar.get(Calendar.MINUTE),
            DateFormat.is24HourFormat(requireContext()),
        ).show()
    }

    /**
     * Same alarm as StartupReceiver sets after a reboot: request code 0 replaces the earlier one.
     */
    private fun scheduleReminder(reminder: Reminder) {
        val context = requireContext()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // FLAG_CANCEL_CURRENT drops any earlier pending intent with this receiver and request code
        // before making a new one, and the cancel below still matches the same intent.
        val alarmPendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            Intent(context, DailyReminderReceiver::class.java),
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // NEVER only cancels; reminder.time is not used in that case.
        if (reminder.frequency == ReminderFrequency.NEVER) {
            alarmManager.cancel(alarmPendingIntent)
        } else {
            // Fires first at reminder.time and then every toIntervalMillis() of the frequency; a
            // time already in the past fires straight away.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                reminder.time,
                reminder.frequency.toIntervalMillis(),
                alarmPendingIntent,
            )
        }
    }
}
