package com.melmelin.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.melmelin.R
import com.melmelin.apis.UsersApi
import com.melmelin.customView.PasswordFormField
import com.melmelin.customView.SelectFormField
import com.melmelin.customView.StringFormField
import com.melmelin.global.Application
import com.melmelin.global.MaterialDesignActivity
import com.melmelin.global.TinyCallback
import com.melmelin.helpers.Cache
import com.melmelin.helpers.CacheKey
import com.melmelin.helpers.CircleImageTransformation
import com.melmelin.helpers.SaveableFormFragment
import com.melmelin.helpers.UI
import com.melmelin.models.DateStyle
import com.melmelin.models.MeasurementSystem
import com.melmelin.models.NameLabel
import com.melmelin.models.User

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Fragment for editing the currently logged-in user associated with the device.
 */
class EditUserFragment : Fragment(), SaveableFormFragment {
    private lateinit var user: User
    private lateinit var rootView: View
    private lateinit var firstNameField: StringFormField
    private lateinit var lastNameField: StringFormField
    private lateinit var emailAddressField: StringFormField
    private lateinit var measurementSystemField: SelectFormField<NameLabel>
    private lateinit var dateFormatField: SelectFormField<NameLabel>
    private lateinit var passwordField: PasswordFormField
    private lateinit var confirmField: PasswordFormField
    private lateinit var publicUsernameField: StringFormField
    // image stuff
    var avatarImageView: ImageView? = null
    var newAvatarFilePath: String? = null
    var downloadingRemotePhoto = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        rootView = inflater.inflate(R.layout.fragment_edit_user, container, false)
        // The user must be loaded before onSetup, which reads its fields into the form.
        user = Application.getMyUser(activity)
        onSetup()

        val activity = (activity as MaterialDesignActivity)
        activity.setViewToToolbarHeight(rootView, R.id.editUser_toolbar_space)
        activity.title = getString(R.string.userEditFragment_title)
        activity.showSave(true)

        return rootView
    }

    /**
     * A picked avatar lasts while the view does, through pauses such as the picker itself. A
     * recreated view shows the stored avatar again, so the path and its flag are reset together.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        newAvatarFilePath = null
        downloadingRemotePhoto = false
    }

    private fun onSetup() {
        // Add dynamic resources and callbacks
        val drawableChild = ResourcesCompat.getDrawable(resources, R.drawable.ic_profile_child, null)

        // image stuff
        avatarImageView = rootView.findViewById(R.id.image_user_edit_fragment) as ImageView
        // NetworkPolicy.OFFLINE makes Picasso use only its local cache. An uncached avatar keeps
        // showing the placeholder.
        if (user.avatarLarge.isNotEmpty())
            Picasso.with(activity)
                    .load(user.avatarLarge)
                    .placeholder(drawableChild)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                    .transform(CircleImageTransformation())
                    .into(avatarImageView)
        else
            avatarImageView!!.setImageDrawable(drawableChild)

        avatarImageView!!.isClickable = true
        avatarImageView!!.setOnClickListener {
            val pickItntent = Intent(Intent.ACTION_PICK)
            pickItntent.type = "image/*"
            startActivityForResult(pickItntent, 1)
        }

        // public username
        publicUsernameField = rootView.findViewById(R.id.public_username_user_edit_fragment) as StringFormField
        // The public username is shown but never copied back in onOkClicked.
        publicUsernameField.setReadOnly(true)
        publicUsernameField.setLabel(getString(R.string.userEditFragment_public_username))
        publicUsernameField.value = user.publicUsername

        // email address
        emailAddressField = rootView.findViewById(R.id.emailAddress_user_edit_fragment) as StringFormField
        // Set the data for the StringFormField
        emailAddressField.value = user.emailAddress
        // Set the label for the edit text
        emailAddressField.setLabel(getString(R.string.userEditFragment_emailAddress))

        // first name
        firstNameField = rootView.findViewById(R.id.firstName_user_edit_fragment) as StringFormField
        // Set the data for the StringFormField
        firstNameField.value = user.firstName
        // Set the label for the edit text
        firstNameField.setLabel(getString(R.string.userEditFragment_firstName))

        // last Name
        lastNameField = rootView.findViewById(R.id.lastName_user_edit_fragment) as StringFormField
        // Set the data for the StringFormField
        lastNameField.value = user.lastName
        // Set the label for the edit text
        lastNameField.setLabel(getString(R.string.userEditFragment_lastName))

        // measurement system for height/weight values
        measurementSystemField = rootView.findViewById(R.id.measurementSystem_user_edit_fragment) as SelectFormField<NameLabel>
        measurementSystemField.value = MeasurementSystem.find(user.measurementSystem)
        measurementSystemField.setItems(ArrayList<NameLabel>(MeasurementSystem.list()))

        // format to show dates
        dateFormatField = rootView.findViewById(R.id.dateFormat_user_edit_fragment) as SelectFormField<NameLabel>
        dateFormatField.value = DateStyle.find(user.dateStyle)
        dateFormatField.setItems(ArrayList<NameLabel>(DateStyle.list()))

        // change Password
        passwordField = rootView.findViewById(R.id.changePassword_user_edit_fragment) as PasswordFormField
        // Set the data for the PasswordFormField
        passwordField.value = ""
        // Set the label for the edit text
        passwordField.setLabel(getString(R.string.userEditFragment_newPassword))

        // confirm password
        confirmField = rootView.findViewById(R.id.confirmPassword_user_edit_fragment) as PasswordFormField
        // Set the data for the PasswordFormField
        confirmField.value = ""
        // Set the label for the edit text
        confirmField.setLabel(getString(R.string.userEditFragment_confirmPassword))
    }

    private fun onOkClicked() {
        user.firstName = firstNameField.value
        user.lastName = lastNameField.value
        user.emailAddress = emailAddressField.value
        user.measurementSystem = measurementSystemField.valueName
        user.dateStyle = dateFormatField.valueName

        // This flag is true only after an OK picker result, so the avatar becomes the local file
        // chosen in this session.
        if (downloadingRemotePhoto)
            user.avatarLarge = newAvatarFilePath
        else {
            // The current avatar value doubles as the cache key. If a cached file exists for it,
            // the avatar is sent as that file's absolute path instead.
            var hashName = user.avatarLarge

            // use the cached file, if there is one, as the avatar path
            val fileItem = Cache.get(CacheKey(hashName))
            if (fileItem != null)
                user.avatarLarge = fileItem.absolutePath
        }

        // Show the dialog while we perform the task
        val progressDlg = UI.showProgressDlg(activity)

        var pass: String? = null
        var passOkay = true

        // An empty new-password field means the password is left unchanged and pass stays null. A
        // mismatch with the confirm field cancels the whole save, other edits included.
        if (passwordField.value != null && passwordField.value!!.isNotEmpty()) {
            if (passwordField.value == confirmField.value)
                pass = passwordField.value
            else {
                // The progress dialog was already shown above, so it must be dismissed here or it
                // would stay up with no request running.
                UI.dismissProgressDlg(progressDlg)
                passOkay = false
                Toast.makeText(rootView.context, R.string.toast_passwordConfirm, Toast.LENGTH_SHORT).show()
            }
        }

        // we want to update the user if the passwords were either
        // right or not entered at all. if the passwords did not match then
        // bail and let the person fix it
        if (passOkay) {
            val api = UsersApi(activity)
            api.update(user, pass, object : TinyCallback<Any?>() {
                override fun onTaskCompleted(result: Any?) {
                    // hide the dialog and go back
                    UI.dismissProgressDlg(progressDlg)
                    activity!!.onBackPressed()
                }

                // Failure also leaves the screen, so the user must reopen it to retry.
                override fun onTaskFailed(result: Any?) {
                    // hide the dialog. show an error and return
                    UI.dismissProgressDlg(progressDlg)
                    Toast.makeText(rootView.context, R.string.toast_tryAgain, Toast.LENGTH_SHORT).show()
                    activity!!.onBackPressed()
                }
            })
        }
    }

    override fun saveForm() {
        onOkClicked()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked. Every OK result is treated as a picked image, and the only
        // request launched here uses code 1. A non-OK result keeps any earlier pick and its flag.
        if (resultCode == Activity.RESULT_OK) {
            val contentURI = data!!.data
            val filePath = getFilePath(requireActivity(), contentURI, true) ?: return
            newAvatarFilePath = filePath
            val fileItem = File(filePath)

            Picasso.with(activity)
                    .load(fileItem)
                    .resizeDimen(R.dimen.item_children_child_large_avatar_size, R.dimen.item_children_child_large_avatar_size)
                    .centerCrop()
                    .transform(CircleImageTransformation())
                    .into(avatarImageView)

            downloadingRemotePhoto = true
        }
    }

    /**
     * For "content" URIs, the data is copied to a new temp file and its path is returned. For
     * "file" URIs, the path is returned without copying. Any other scheme, or an IOException while
     * copying, gives null.
     */
    private fun getFilePath(activity: Activity, uri: Uri?, addSuffix: Boolean): String? {
        uri!!
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            try {
                // copy the picked content into a temp file
                val filename = uri.lastPathSegment
                // createTempFile adds a random part between prefix and suffix. For example,
                // segment "42" with addSuffix gives a name like "shared8123…42.jpg". The prefix
                // must be at least three characters.
                val file = File.createTempFile("shared", if (addSuffix) "$filename.jpg" else filename)
                val inputStream = activity.contentResolver.openInputStream(uri) ?: return null
                val outputStream = FileOutputStream(file)

                val buf = ByteArray(1024)
                var len: Int

                // Each read returns 1 to 1024 bytes, or -1 at end of stream. Only the bytes
                // actually read are written.
                inputStream.use { outputStream.use {
                    len = inputStream.read(buf)
                    while (len != -1) {
                        outputStream.write(buf, 0, len)
                        len = inputStream.read(buf)
                    }
                } }

                return file.absolutePath
            } catch (e: IOException) {
                return null
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }
}
