/*
 * Runs an edit form inside a bottom-sheet dialog where the user changes an entry's caption, date
 * and tagged children and pets. onViewCreated creates the bean adapter and its selection tracker,
 * then wires the click handlers and the flow collectors to that same adapter. The view model's
 * entry flow fills the form, its beans flow fills the list, and its loading, error and success
 * flows drive the spinner, messages and dismissal. Saving reads the caption, the displayed date
 * text and the selected bean ids, and passes them to updateEntry.
 */
package com.melmelin.feature.editmoment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.selection.SelectionPredicates
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.selection.StorageStrategy
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import com.melmelin.R
import com.melmelin.databinding.FragmentEditMomentBinding
import com.melmelin.domain.model.BeanType
import com.melmelin.domain.model.EntryData
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.formatDialogDateExtended
import com.melmelin.extension.goneIfNot
import com.melmelin.feature.memory.search.ItemDetailsLookup
import com.melmelin.feature.memory.search.KeyProvider
import com.melmelin.feature.memory.search.SearchBeanAdapter
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Calendar
import kotlinx.coroutines.launch
import logcat.LogPriority
import logcat.logcat

@AndroidEntryPoint
class EditMomentFragment :
    Hilt_EditMomentFragment<FragmentEditMomentBinding>() {

    companion object {
        /**
         * Names this tracker's selection so it can be stored and restored apart from any other
         * tracker.
         */
        private const val BEAN_SELECTION_KEY = "bean_selection_key"
    }

    internal val viewModel by viewModels<EditMomentViewModel>()

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEditMomentBinding {
        return FragmentEditMomentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires the fragment to be shown in a BottomSheetDialog, otherwise it throws
        // here.
        setupFullHeight(dialog as BottomSheetDialog)

        val beanAdapter = SearchBeanAdapter()
        binding.beanRv.adapter = beanAdapter
        // Keys are Long ids, matching createLongStorage, and createSelectAnything places no limit
        // on how many beans can be selected at once.
        val beanSelectionTracker = SelectionTracker.Builder(
            BEAN_SELECTION_KEY,
            binding.beanRv,
            KeyProvider(beanAdapter),
            ItemDetailsLookup(binding.beanRv),
            StorageStrategy.createLongStorage()
        ).withSelectionPredicate(SelectionPredicates.createSelectAnything()).build()

        if (beanAdapter.selectionTracker == null) {
            beanAdapter.selectionTracker = beanSelectionTracker
        }

        setupListeners(beanAdapter)
        subscribeUi(beanAdapter)
    }

    private fun setupListeners(beanAdapter: SearchBeanAdapter) {
        binding.editMomentClose.clickWithDebounce { dismiss() }
        binding.editMoment.clickWithDebounce {
            // The current selection is split into child ids and pet ids, and beans of any other
            // type are left out of the update.
            val (childIds, petIds) = getBeanIds(beanAdapter)
            viewModel.updateEntry(
                caption = binding.editMomentEditText.text.toString(),
                date = binding.editMomentDateDisplay.text.toString(),
                children = childIds,
                pets = petIds
            )
        }

        binding.dateLayout.clickWithDebounce { showDatePickerDialog() }
    }

    private fun subscribeUi(beanAdapter: SearchBeanAdapter) {
        var entryShown = false
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled below STARTED and relaunched on return; each flow gets its
            // own launch because collect suspends and would block the ones after it. The stored
            // entry fills the views once per view, so a restart keeps the user's unsaved edits.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.entry.collect { entry ->
                        entry?.takeUnless { entryShown }?.let {
                            entryShown = true
                            setupViewsForEntry(it, beanAdapter)
                        }
                    }
                }

                launch {
                    viewModel.beans.collect {
                        // The whole bean section is hidden while the list is empty.
                        binding.beanLayout.goneIfNot(it.isNotEmpty())
                        beanAdapter.submitList(it)
                    }
                }

                launch {
                    viewModel.uiState.collect {
                        binding.loadingProgress.goneIfNot(it.loading)
                    }
                }

                launch {
                    viewModel.errorFlow.collect {
                        showMessage(it)
                    }
                }

                launch {
                    // Any success emission closes the dialog.
                    viewModel.successFlow.collect {
                        dismiss()
                    }
                }
            }
        }
    }

    internal fun setupViewsForEntry(entryData: EntryData, beanAdapter: SearchBeanAdapter) {
        binding.editMomentEditText.setText("${entryData.entry.caption}")

        try {
            // Converts the stored ISO text, year-month-day, into the long display form, with the
            // weekday, the month name and a two-digit day.
            binding.editMomentDateDisplay.setText(
                LocalDate.parse(entryData.entry.date)
                    .format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy"))
            )
        } catch (e: DateTimeParseException) {
            // On a parse failure the date view keeps its previous text and only a debug line is
            // logged.
            logcat(LogPriority.DEBUG) { "${e.message}" }
        }

        // A spinning progress ring in the primary colour acts as the placeholder while Glide loads
        // the small image.
        val circularProgressDrawable = CircularProgressDrawable(binding.root.context)
        with(circularProgressDrawable) {
            setStrokeWidth(5f)
            setCenterRadius(30f)
            setColorSchemeColors(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.colorPrimary
                )
            )
            start()
        }

        Glide.with(requireContext())
            .load(entryData.entry.blob.small)
            .placeholder(circularProgressDrawable)
            .into(binding.editMomentImage)

        // Child ids and pet ids go into one list, because the tracker's keys are plain Long ids
        // with no type attached.
        val childrenIds = arrayListOf<Long>()
        entryData.children?.forEach {
            childrenIds.add(it.childId)
        }

        entryData.pets?.forEach {
            childrenIds.add(it.id)
        }

        // Does nothing if no tracker has been attached to the adapter.
        beanAdapter.selectionTracker?.setItemsSelected(childrenIds, true)
    }

    private fun showDatePickerDialog() {
        val instance = Calendar.getInstance()

        try {
            // Reads the date back from the display so the picker opens on it. Pattern letter "d"
            // also accepts the two-digit day written by the "dd" format above. Midnight UTC is
            // used because MaterialDatePicker takes its selection as UTC milliseconds.
            val millis = LocalDate
                .parse(
                    binding.editMomentDateDisplay.text.toString(),
                    DateTimeFormatter.ofPattern("EEEE, MMMM d, yyyy")
                )
                .atStartOfDay(ZoneOffset.UTC)
                .toInstant()
                .toEpochMilli()
            instance.timeInMillis = millis
        } catch (e: DateTimeParseException) {
            // If the text cannot be parsed, the user sees an error and the picker opens on the
            // current time instead.
            showMessage(R.string.error_parsing_date)
            instance.timeInMillis = System.currentTimeMillis()
        }

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(instance.timeInMillis)
            .build()

        datePicker.addOnPositiveButtonClickListener {
            // The picked UTC milliseconds are formatted back into display text, and that text
            // becomes the date sent on save.
            binding.editMomentDateDisplay.setText(it.formatDialogDateExtended())

            datePicker.dismiss()
        }

        datePicker.show(childFragmentManager, "datePicker")
    }

    /**
     * Returns the IDs of the selected children and pets, split by [BeanType]
     */
    private fun getBeanIds(beanAdapter: SearchBeanAdapter): Pair<List<Long>, List<Long>> {
        val childrenIds = arrayListOf<Long>()
        val petsIds = arrayListOf<Long>()

        // A missing tracker or an empty selection returns two empty lists. Otherwise the selected
        // keys are mapped back to adapter items through getItemsForIds.
        beanAdapter.selectionTracker?.selection?.toList()?.let { selectionList ->
            beanAdapter.getItemsForIds(selectionList).forEach {
                val beanId = it.id
                val beanType = it.beanType

                when (beanType) {
                    BeanType.CHILD -> childrenIds.add(beanId)
                    BeanType.PET -> petsIds.add(beanId)
                    else -> {}
                }
            }
        }

        return Pair(childrenIds, petsIds)
    }
}
