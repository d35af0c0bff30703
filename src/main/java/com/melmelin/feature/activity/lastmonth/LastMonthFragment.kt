/*
 * Shows a bottom-sheet calendar grid for one month of the current year, chosen by the "month"
 * navigation argument, and lets the user export that calendar as a PNG. On view creation it sizes
 * the sheet, sets up the grid and its adapter, and asks the view model for entries between the
 * month's first and last instant in UTC. It then collects the view model's UI state to toggle the
 * progress bar and fill the adapter. The check button opens the system create-document picker, and
 * a returned URI receives a bitmap drawn from the calendar container.
 */
package com.melmelin.feature.activity.lastmonth

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.melmelin.databinding.FragmentLastMonthBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.LocalTime
import java.time.Month
import java.time.Year
import java.time.YearMonth
import java.time.ZoneOffset

@AndroidEntryPoint
class LastMonthFragment : Hilt_LastMonthFragment<FragmentLastMonthBinding>() {
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentLastMonthBinding.inflate(inflater, container, false)

    private val viewModel: LastMonthViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog must be a BottomSheetDialog here, or the cast throws.
        setupFullHeight(dialog as BottomSheetDialog)
        initViews()
        initListeners()
        subscribeUi()
    }

    private fun initViews() {
        // The lambda receives an item decoration from the layout manager and attaches it to this
        // recycler.
        binding.lmRecycler.layoutManager = GridAutoSpanLayoutManager(requireContext(), 7, 2) {
            binding.lmRecycler.addItemDecoration(it)
        }

        // Without back-stack arguments no adapter is set and no entries are requested.
        findNavController().currentBackStackEntry?.arguments?.let {
            // Bundle.getInt yields 0 for a missing key, and Month.of(0) or YearMonth.of with month
            // 0 throws DateTimeException.
            val monthStr = it.getInt("month")
            // The year is always the current one, so month 2 in a leap year gives a 29-day
            // adapter.
            val yearMonth = YearMonth.of(Year.now().value, monthStr)
            // For example, FEBRUARY becomes "February".
            val monthName = Month.of(monthStr).name.lowercase()
                .replaceFirstChar { c -> c.uppercase() }
            setMonthLabel(monthName)
            binding.lmRecycler.adapter = LastMonthAdapter(yearMonth.lengthOfMonth())

            binding.lmRecycler.viewTreeObserver.addOnGlobalLayoutListener(
                object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // The listener removes itself so that remeasure runs once, after the first
                        // layout, when the recycler has a real width instead of 0.
                        binding.lmRecycler.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (binding.lmRecycler.layoutManager as GridAutoSpanLayoutManager).remeasure(
                            binding.lmRecycler.width
                        )
                    }
                })
            val startLocalDate = LocalDate.of(Year.now().value, monthStr, 1)
            val startDate = startLocalDate.atStartOfDay(ZoneOffset.UTC)
            // Month.length takes the leap-year flag into account, so February ends on day 28 or
            // 29.
            val endDate = startLocalDate.withDayOfMonth(
                startLocalDate.month.length(
                    startLocalDate.isLeapYear
                )
            )
            val start = startDate.toInstant().toEpochMilli()
            // LocalTime.MAX is 23:59:59.999999999, which toEpochMilli truncates, so March spans
            // from March 1 00:00:00.000 UTC to March 31 23:59:59.999 UTC.
            val end = endDate.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli()
            viewModel.getMonthlyEntries(start, end)
        }
    }

    private fun setMonthLabel(monthStr: String) {
        val monthLabel = "$monthStr ${Year.now().value}"
        binding.lmToolbar.title = monthLabel
        binding.lmMonthLabelTv.text = monthLabel
    }

    private fun initListeners() {
        binding.lmToolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        binding.lmCheckBtn.clickWithDebounce { saveCalendarAction() }
    }

    private fun subscribeUi() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts on return, so
            // binding is touched only while the view exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect {
                    binding.lmProgressBar.goneIfNot(it.loading)
                    // An empty list leaves the adapter's previous contents in place.
                    if (it.entries.isNotEmpty()) {
                        (binding.lmRecycler.adapter as LastMonthAdapter).updateList(it.entries)
                    }
                }
            }
        }
    }

    private fun saveCalendarAction() {
        val saveIntent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
            type = "image/png"
            addCategory(Intent.CATEGORY_OPENABLE)
            putExtra(
                Intent.EXTRA_TITLE,
                "calendar_${System.currentTimeMillis()}.png"
            )
        }
        startForResult.launch(saveIntent)
    }

    /**
     * Registering in a property initializer happens during construction, before the fragment is
     * created, which the Activity Result API requires.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // The inner data is the URI the user picked in the document picker.
                saveImage(result.data?.data)
            }
        }

    private fun saveImage(file: Uri?) {
        // The bitmap takes the container's current laid-out size, and a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            binding.lmCalendarContainer.width, binding.lmCalendarContainer.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        binding.lmCalendarContainer.draw(canvas)
        val contentResolver = requireContext().contentResolver
        // With no URI, nothing is written and no toast is shown.
        if (file == null) return
        // If openOutputStream returns null, nothing is written; use closes the stream after
        // compressing.
        contentResolver.openOutputStream(file)?.use {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            Toast.makeText(requireContext(), "Calendar Saved", Toast.LENGTH_SHORT).show()
        }
    }
}
