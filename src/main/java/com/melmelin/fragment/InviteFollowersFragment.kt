/*
 * Shows a form for inviting one follower to a journal and submits it to the server. The form has
 * name and email fields, four permission switches and a relationship spinner whose first entry is
 * a prompt. onCreateView picks the journal id and shows the save action, and onViewCreated fills
 * the spinner. saveForm validates the fields, builds one InviteFollower, sends the invite and then
 * reloads the journal's followers; the activity finishes on both success and error. The request's
 * subscription is kept in a CompositeDisposable that is cleared in onDestroy.
 */
package com.melmelin.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.comscore.util.log.Logger
import com.melmelin.R
import com.melmelin.base.model.payload.InviteFollower
import com.melmelin.base.model.payload.InviteFollowersPayload
import com.melmelin.base.network.HttpClientImpl
import com.melmelin.base.network.InterceptorImpl
import com.melmelin.base.network.SerializerImpl
import com.melmelin.base.network.repository.RetrofitClientImpl
import com.melmelin.base.network.repository.follower.GetFollowersDataRepository
import com.melmelin.base.network.repository.follower.InviteFollowersDataRepository
import com.melmelin.extensions.isNotValidEmail
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.SharedPreferencesT
import com.melmelin.helpers.SaveableFormFragment
import com.melmelin.helpers.UI
import com.melmelin.models.FollowerRelationship
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Implements SaveableFormFragment, so saveForm is the entry point for submitting the form.
 */
class InviteFollowersFragment : Fragment(), SaveableFormFragment {

    companion object {
        const val TAG = "InviteFollowersFragment"
        /**
         * Optional argument key. When it is absent, the journal id comes from Application.journal
         * instead.
         */
        const val JOURNAL_ID_KEY = "journalId"
    }

    /**
     * Both repositories are created again on every saveForm call. Reading one before the first
     * save throws UninitializedPropertyAccessException.
     */
    lateinit var inviteFollowersDataRepository: InviteFollowersDataRepository
    lateinit var getFollowersDataRepository: GetFollowersDataRepository

    /**
     * Set in onCreateView. saveForm dereferences it with !!, so it must be non-null by then.
     */
    private var mJournalId: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val v = inflater.inflate(R.layout.fragment_followers_multiple_invite, container, false)
        // requireArguments throws if the fragment was created without a Bundle, even though the
        // journal id inside it is optional.
        val bundle = requireArguments()

        // The containsKey check keeps getLong's default of 0 from being taken as a real id. The
        // fallback throws a NullPointerException if Application.journal is null.
        mJournalId = if (bundle.containsKey(JOURNAL_ID_KEY)) {
            bundle.getLong(JOURNAL_ID_KEY)
        } else {
            Application.journal!!.id
        }

        (requireActivity() as MaterialDesignActivity).setTitle(R.string.followersAddAddressBookFragment_invite)
        (requireActivity() as MaterialDesignActivity).showSave(true)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val relationshipsArray: MutableList<String?> = FollowerRelationship.listAsString()
        // The prompt is inserted at index 0, shifting every relationship label by one. With n
        // labels the adapter holds n + 1 entries, and checkFieldsBeforeSave treats position 0 as
        // "nothing chosen".
        relationshipsArray.add(0, resources.getString(R.string.addChildFragment_relationship))

        // set relationship spinner
        val relationshipAdapt = ArrayAdapter(requireActivity(), R.layout.latolight_spinner_item, relationshipsArray)
        relationshipAdapt.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item)
        val sFollowerRelationship: Spinner? = requireView().findViewById<Spinner>(R.id.follower_relationship)
        sFollowerRelationship?.adapter = relationshipAdapt
        // Starts on the prompt, so the user must pick a relationship before saving succeeds.
        sFollowerRelationship?.setSelection(0)
    }

    /**
     * Save (and create) follower(s)
     */
    override fun saveForm() {
        // On failure, checkFieldsBeforeSave has already shown the matching toast.
        if (!checkFieldsBeforeSave()) {
            return
        }

        // This dialog is dismissed in both the doOnNext and the doOnError branch.
        val progress = UI.showProgressDlg(requireActivity())
        val followerList = ArrayList<InviteFollower>()

        // Gather follower info from fragment
        val etFirstName = requireView().findViewById<AppCompatEditText>(R.id.follower_first_name)
        val etLastName = requireView().findViewById<AppCompatEditText>(R.id.follower_last_name)
        val etEmail = requireView().findViewById<AppCompatEditText>(R.id.follower_email)
        val swAddMeasurements = requireView().findViewById<SwitchCompat>(R.id.follower_add_measurements)
        val swViewMeasurements = requireView().findViewById<SwitchCompat>(R.id.follower_view_measurements)
        val swAddPhotos = requireView().findViewById<SwitchCompat>(R.id.follower_add_photos)
        val swViewPhotos = requireView().findViewById<SwitchCompat>(R.id.follower_access)
        val sFollowerRelationship = requireView().findViewById<Spinner>(R.id.follower_relationship)

        // findViewById returns null if an id is missing from the inflated layout, so each !!
        // throws in that case.
        val firstName = etFirstName!!.text.toString()
        val lastName = etLastName!!.text.toString()
        val email = etEmail!!.text.toString()
        val addMeasurements = swAddMeasurements!!.isChecked
        val viewMeasurements = swViewMeasurements!!.isChecked
        val addPhotos = swAddPhotos!!.isChecked
        val viewPhotos = swViewPhotos!!.isChecked
        // Converts the displayed label back to its name. Validation has already ruled out the
        // prompt at position 0.
        val relationship: String = FollowerRelationship.nameFromLabel(sFollowerRelationship!!.selectedItem.toString())

        followerList.add(InviteFollower(firstName, lastName, email, addMeasurements, viewMeasurements, addPhotos, viewPhotos, relationship))

        // The network stack is built per save, and the access token is read from shared
        // preferences at the moment of saving.
        val interceptor = InterceptorImpl()
        val serializer = SerializerImpl()
        val baseUrl = Application.getApiBaseUrl()
        val client = HttpClientImpl(interceptor, requireContext())
        interceptor.token = SharedPreferencesT.getAccessToken(requireContext())
        inviteFollowersDataRepository = InviteFollowersDataRepository()
        inviteFollowersDataRepository.retrofitClient = RetrofitClientImpl(client, serializer, baseUrl)

        getFollowersDataRepository = GetFollowersDataRepository(requireContext())
        // The followers fetch reuses the invite's Retrofit client, so both calls share the same
        // token, serializer and base URL.
        getFollowersDataRepository.retrofitClient = inviteFollowersDataRepository.retrofitClient

        // flatMap starts the followers fetch only after the invite emits, and runs one fetch for
        // each item it emits.
        val update = inviteFollowersDataRepository.fetch(Pair(mJournalId!!, InviteFollowersPayload(followerList))).flatMap {
            getFollowersDataRepository.fetch(mJournalId!!)
        }.doOnNext { result ->
            Logger.e("results written: $result")
            UI.dismissProgressDlg(progress)
            // The result is set before finish so the calling activity receives RESULT_OK.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }.doOnError { _ ->
            UI.dismissProgressDlg(progress)
            Toast.makeText(requireContext(), R.string.toast_tryAgain, Toast.LENGTH_SHORT).show()
            // The error path also finishes the activity, but it does not set RESULT_OK.
            requireActivity().finish()
        }.subscribe({ }, { })

        // Registering the subscription lets onDestroy dispose a request that is still running.
        update.addTo(compositeDisposable)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast. For example,
     * with an empty first name and an invalid email, only the first-name toast appears.
     */
    private fun checkFieldsBeforeSave(): Boolean {
        val etFirstName = requireView().findViewById<AppCompatEditText>(R.id.follower_first_name)
        val etLastName = requireView().findViewById<AppCompatEditText>(R.id.follower_last_name)
        val etEmail = requireView().findViewById<AppCompatEditText>(R.id.follower_email)
        val sFollowerRelationship = requireView().findViewById<Spinner>(R.id.follower_relationship)

        // check if firstName field is empty
        if (etFirstName.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), R.string.toast_firstName, Toast.LENGTH_SHORT).show()
            return false
        }

        // check if lastName field is empty
        if (etLastName.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), R.string.toast_lastName, Toast.LENGTH_SHORT).show()
            return false
        }

        // check if email field is empty
        if (etEmail.text.toString().isEmpty()) {
            Toast.makeText(requireActivity(), R.string.toast_email, Toast.LENGTH_SHORT).show()
            return false
        }
        // Check if email is valid
        if (etEmail.text.toString().isNotValidEmail()) {
            Toast.makeText(requireActivity(), R.string.toast_emailInvalid, Toast.LENGTH_SHORT).show()
            return false
        }
        // check if relationship field is empty
        if (sFollowerRelationship.selectedItemPosition == 0) {
            Toast.makeText(requireActivity(), R.string.toast_relationship, Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * This initializer runs when the fragment is constructed, so it exists before saveForm or
     * onDestroy can use it.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the held subscriptions but leaves the container usable for new ones,
        // unlike dispose.
        compositeDisposable.clear()
    }
}
