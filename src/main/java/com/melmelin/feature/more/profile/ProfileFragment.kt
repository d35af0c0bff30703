/*
 * Runs the profile settings screen, where the user edits name, email, password, hometown, avatar
 * and reminder time, and can log out or delete the account. Text fields send debounced validation
 * calls to ProfileViewModel, and the avatar and hometown pickers pass their results to it through
 * activity-result launchers. subscribeUi collects the view model's uiState and one-shot flows,
 * writes them back into the views, and copies hasChanges and the validation state into fields that
 * the toolbar and save logic read. Leaving follows one rule everywhere: pop the back stack when
 * opened with fromDeepLink, otherwise navigate to the More destination.
 */
package com.melmelin.feature.more.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melmelin.LoginActivity
import com.melmelin.R
import com.melmelin.databinding.FragmentProfileSettingsBinding
import com.melmelin.extension.afterTextChanges
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.createTemporaryFile
import com.melmelin.extension.goneIfNot
import com.melmelin.util.showAutocomplete
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment<FragmentProfileSettingsBinding>() {

    /**
     * When true, a successful profileUpdated event also leaves the screen. The unsaved-changes
     * dialog's Save button sets it, and the toolbar save item clears it so the user stays put.
     */
    private var exitAfterSave = false

    /**
     * Read once from the arguments in onViewCreated; it decides whether leaving pops the back
     * stack or navigates to More.
     */
    private var fromDeepLink: Boolean = false

    /**
     * Copy of uiState.hasChanges, refreshed by the second collector in subscribeUi, so the
     * toolbar's back click can decide synchronously whether to ask about unsaved changes.
     */
    private var hasChanges: Boolean = false

    val viewModel: ProfileViewModel by viewModels()

    /**
     * Latest validation state from uiState; saveChanges reads it to allow or refuse a save.
     */
    private var currentValidationState = ValidationState()

    /**
     * Registered as a field initializer because activity-result launchers must be registered while
     * the fragment is being created, not on click.
     */
    private val imagePickerLauncher: ActivityResultLauncher<PickVisualMediaRequest> =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            val parsedUri =
                uri?.createTemporaryFile(requireContext(), "avatars", FILE_SUFFIX)
            // The URI is null when the picker is closed without a choice, and the temporary copy
            // may also be null; either way the view model is not told.
            parsedUri?.let {
                viewModel.updateProfileImage(it)
            }
        }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentProfileSettingsBinding {
        return FragmentProfileSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getBoolean returns false when the key is absent, so a normal navigation without
        // arguments behaves like a non-deep-link entry.
        arguments?.let {
            fromDeepLink = it.getBoolean("fromDeepLink")
        }
        // Listeners are wired before subscribeUi starts pushing state into the same views.
        setupListeners()
        subscribeUi()
    }

    @Suppress("CyclomaticComplexMethod")
    private fun setupListeners() {
        // Unsaved changes take priority: the dialog appears even on a deep-link entry, and only
        // without changes does the screen leave directly.
        binding.profileSettingsToolbar.setNavigationOnClickListener {
            if (hasChanges) {
                showUnsavedChangesDialog()
            } else if (fromDeepLink) {
                findNavController().popBackStack()
            } else {
                navigate(ProfileFragmentDirections.profileSettingsToMore())
            }
        }

        binding.profileSettingsPhoto.clickWithDebounce {
            imagePickerLauncher.launch(
                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
            )
        }

        // Each text field follows the same pipeline: debounce(350L) waits for a 350 ms pause, so
        // typing three letters 100 ms apart gives one value 350 ms after the last key; drop(1)
        // then discards the first value that gets through, so only later edits reach the view
        // model. The collection is tied to the view lifecycle scope and stops when the view is
        // destroyed.
        binding.profileSettingsFirstName
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { text -> viewModel.validateFirstName(text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.profileSettingsLastName
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { text -> viewModel.validateLastName(text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.profileSettingsEmail
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { text -> viewModel.validateEmail(text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.profileSettingsHometown.clickWithDebounce {
            showAutocomplete()
        }

        // The reminder field, the reminder time field and the layout's end icon all open the same
        // reminder screen.
        binding.profileSettingsReminder.clickWithDebounce {
            navigate(ProfileFragmentDirections.profileSettingsToReminder())
        }

        binding.profileSettingsReminderTime.clickWithDebounce {
            navigate(ProfileFragmentDirections.profileSettingsToReminder())
        }

        binding.profileSettingsReminderLayout.setEndIconOnClickListener {
            navigate(ProfileFragmentDirections.profileSettingsToReminder())
        }

        binding.profileSettingsPasswordName
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { text -> viewModel.validatePasswordStrength(text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        binding.profileSettingsConfirmPasswordName
            .afterTextChanges()
            .debounce(350L)
            .drop(1)
            .onEach { text -> viewModel.validatePasswordsMatch(text.toString()) }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // A save from the toolbar keeps the user on this screen after success, unlike Save in the
        // unsaved-changes dialog.
        binding.profileSettingsToolbar.menu.findItem(R.id.save).clickWithDebounce {
            exitAfterSave = false
            saveChanges()
        }

        binding.profileSettingsLogOut.clickWithDebounce {
            viewModel.logout()
        }

        binding.profileSettingsDeleteAccount.clickWithDebounce {
            showDeleteConfirmationDialog()
        }
    }

    /**
     * The save is allowed only when every entry in properties is true; an empty list also passes,
     * because all returns true for no elements. The profile update and the location update are
     * requested one after the other, and the screen reacts to the result through profileUpdated.
     */
    private fun saveChanges() {
        if (currentValidationState.properties.all { it }) {
            viewModel.updateProfile()
            viewModel.updateUserLocation()
        } else {
            showFixErrorDialog()
        }
    }

    /**
     * Discard leaves without saving, using the same deep-link rule as the toolbar. Save sets
     * exitAfterSave first, so a successful update then closes the screen.
     */
    private fun showUnsavedChangesDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.unsaved_changes))
            .setMessage(getString(R.string.you_have_made_changes))
            .setNegativeButton("Discard") { _, _ ->
                if (fromDeepLink) {
                    findNavController().popBackStack()
                } else {
                    navigate(ProfileFragmentDirections.profileSettingsToMore())
                }
            }
            .setPositiveButton(R.string.save) { _, _ ->
                exitAfterSave = true
                saveChanges()
            }
            .show()
    }

    /**
     * Deletion is requested only from the OK button; Cancel has an empty handler and just closes
     * the dialog.
     */
    private fun showDeleteConfirmationDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.delete_account_confirmation_title)
            .setMessage(R.string.delete_account_confirmation_message)
            .setPositiveButton(R.string.ok) { _, _ -> viewModel.deleteUser() }
            .setNegativeButton(R.string.cancel) { _, _ -> }
            .show()
    }

    private fun subscribeUi() {
        // repeatOnLifecycle(STARTED) cancels the four child collectors when the view stops and
        // starts them again when it restarts, so no view is touched while the screen is in the
        // background.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only profileInfo is watched here, and distinctUntilChanged keeps loading or
                    // error updates from re-rendering the fields.
                    viewModel.uiState
                        .map { it.profileInfo }
                        .distinctUntilChanged()
                        .collect {
                            // Each field is set only when its text differs. setText fires the text
                            // watchers again, which would feed the debounced validation flows, and
                            // it also resets the cursor while the user types.
                            if (binding.profileSettingsHometown.text.toString() != it.hometown?.city) {
                                binding.profileSettingsHometown.setText(it.hometown?.city)
                            }
                            if (binding.profileSettingsFirstName.text.toString() != it.firstName) {
                                binding.profileSettingsFirstName.setText(it.firstName)
                            }
                            if (binding.profileSettingsLastName.text.toString() != it.lastName) {
                                binding.profileSettingsLastName.setText(it.lastName)
                            }
                            if (binding.profileSettingsEmail.text.toString() != it.emailAddress) {
                                binding.profileSettingsEmail.setText(it.emailAddress)
                            }
                            // The creation time is shown as a UTC calendar date, so a value of 0
                            // becomes "January 1, 1970" whatever the device time zone. If
                            // createdAt is null, the field keeps its previous text.
                            it.createdAt?.let { createdTime ->
                                val format = Instant.ofEpochMilli(createdTime)
                                    .atZone(ZoneId.of("UTC"))
                                    .toLocalDate()
                                    .format(DateTimeFormatter.ofPattern("MMMM d, yyyy"))
                                binding.userCreatedField.setText(
                                    String.format(
                                        getString(R.string.user_created_at_text),
                                        format
                                    )
                                )
                            }
                            // With no image, the Glide request and its placeholder are skipped, so
                            // the view keeps whatever it showed before.
                            it.userImage?.let { image ->
                                Glide
                                    .with(requireContext())
                                    .load(image)
                                    .circleCrop()
                                    .placeholder(R.drawable.ic_profile_adult)
                                    .into(binding.profileSettingsPhoto)
                            }
                        }
                }

                // This collector takes every state, including loading and error changes, unlike
                // the profileInfo collector above.
                launch {
                    viewModel.uiState.collect { state ->
                        binding.profileLoader.progressBar.goneIfNot(state.loading)
                        hasChanges = state.hasChanges
                        currentValidationState = state.validationState
                        updateErrors(state.validationState)
                        setReminderTime(state.reminderTime)
                        // errorHandled is called after the message is shown; while state.error
                        // stays non-null, each new state emission would show the same message
                        // again.
                        state.error?.let {
                            showMessage(it)
                            viewModel.errorHandled()
                        }
                    }
                }

                // Fires after each successful update, but leaves the screen only when the save
                // came from the unsaved-changes dialog.
                launch {
                    viewModel.profileUpdated.collect {
                        showMessage(R.string.profile_successfully_updated)
                        if (exitAfterSave) {
                            if (fromDeepLink) {
                                findNavController().popBackStack()
                            } else {
                                navigate(ProfileFragmentDirections.profileSettingsToMore())
                            }
                        }
                    }
                }

                launch {
                    viewModel.logoutSuccess.collect {
                        requireActivity().startActivity(
                            Intent(
                                requireActivity(),
                                LoginActivity::class.java
                            ).apply {
                                // NEW_TASK together with CLEAR_TASK replaces the whole task with
                                // the login screen, so Back cannot return to this profile after
                                // logout.
                                flags =
                                    Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * A null reminder shows the "not set" text. Otherwise the milliseconds are formatted with
     * FORMAT_SHOW_TIME, which shows only the time of day in the device's locale and time zone,
     * unlike the UTC date used for createdAt.
     */
    private fun setReminderTime(reminderTime: Long?) {
        if (reminderTime != null) {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = reminderTime
            binding.profileSettingsReminderTime.setText(
                DateUtils.formatDateTime(
                    requireContext(),
                    calendar.timeInMillis,
                    DateUtils.FORMAT_SHOW_TIME,
                )
            )
        } else {
            binding.profileSettingsReminderTime.setText(
                getString(R.string.reminder_time_not_set)
            )
        }
    }

    /**
     * Each validity flag maps to its error message when false and to null when true; setting error
     * to null clears an earlier message, so fixed fields lose their error on the next state.
     */
    private fun updateErrors(validationState: ValidationState) {
        binding.profileSettingsFirstNameLayout.error =
            if (!validationState.firstNameValid) {
                getString(R.string.first_name_is_required)
            } else {
                null
            }

        binding.profileSettingsLastNameLayout.error =
            if (!validationState.lastNameValid) {
                getString(R.string.last_name_is_required)
            } else {
                null
            }

        binding.profileSettingsEmailLayout.error =
            if (!validationState.emailAddressValid) {
                getString(R.string.a_valid_email_address_is_required)
            } else {
                null
            }

        binding.profileSettingsPasswordLayout.error =
            if (!validationState.passwordStrengthValid) {
                getString(R.string.password_strength_message)
            } else {
                null
            }

        binding.profileSettingsConfirmPasswordLayout.error =
            if (!validationState.passwordsMatch) {
                getString(R.string.passwords_do_not_match)
            } else {
                null
            }
    }

    private fun showFixErrorDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.update_profile)
            .setMessage(R.string.update_profile_fix_errors)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * The returned Place carries only the requested fields: ID, display name, address components
     * and formatted address. The "(cities)" type filter limits suggestions to cities, and OVERLAY
     * shows the search over this screen.
     */
    private fun showAutocomplete() {
        val fields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.ADDRESS_COMPONENTS,
            Place.Field.FORMATTED_ADDRESS
        )
        val intent = Autocomplete.IntentBuilder(AutocompleteActivityMode.OVERLAY, fields)
            .setTypesFilter(listOf("(cities)"))
            .setHint(getString(R.string.hometown))
            .build(requireContext())
        startAutocomplete.launch(intent)
    }

    /**
     * Only RESULT_OK with non-null data updates the hometown; a cancelled search changes nothing.
     * The field text then changes through uiState.profileInfo, not here.
     */
    private val startAutocomplete =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { place ->
                    viewModel.updateHometown(Autocomplete.getPlaceFromIntent(place))
                }
            }
        }

    companion object {
        const val FILE_PREFIX = "avatar"
        /**
         * Suffix of the temporary file that the picked avatar image is copied into before it goes
         * to the view model.
         */
        const val FILE_SUFFIX = ".jpg"
    }
}
