/*
 * Binds an editable list of invitation contacts, one row per Contact with first name, last name,
 * email and a relationship spinner. Each row's holder keeps the Contact it currently shows.
 * Listeners created once in the holder write edits straight back into that Contact, so the
 * adapter's list itself is the result of the form. Because rows are recycled, getView must point
 * the holder at the new position and contact before filling its fields. The close icon removes the
 * row's contact and redraws, and it is hidden while only one contact remains.
 */
package com.melmelin.adapters;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import com.melmelin.R;
import com.melmelin.models.Contact;
import com.melmelin.models.FollowerRelationship;

import java.util.ArrayList;
import java.util.List;

public class InviteFollowersAdapter extends BaseAdapter {

    private Activity mActivity;
    private ArrayList<Contact> mContacts;

    private LayoutInflater mLayoutInflater;

    public InviteFollowersAdapter(final Activity activity, final ArrayList<Contact> contacts) {
        this.mActivity = activity;
        this.mContacts = contacts;
        this.mLayoutInflater = (LayoutInflater) this.mActivity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.mContacts.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mContacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Index of the contact most recently removed through a close icon.
     */
    private int mRemovedItemPosition;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FollowerViewHolder holder;

        if (convertView == null) {
            convertView = this.mLayoutInflater.inflate(R.layout.item_edit_follower, parent, false);

            holder = new FollowerViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (FollowerViewHolder)convertView.getTag();
        }

        // This must be assigned before the fields are filled. setText fires the text watchers,
        // which write into holder.mContact. Setting the contact first makes them echo this
        // contact's own values instead of overwriting the contact the row showed before.
        holder.mPosition = position;
        holder.mContact = (Contact)this.getItem(position);

        // With a single contact the icon is hidden, so the close button can never empty the list.
        if (this.mContacts.size() > 1) {
            final FollowerViewHolder finalHolder = holder;
            holder.mCloseButton.setVisibility(View.VISIBLE);

            // The listener is replaced on every bind and reads finalHolder.mPosition at click
            // time. A recycled row therefore removes the contact it shows now, not the one it was
            // created for.
            holder.mCloseButton.setOnClickListener(view -> {
                InviteFollowersAdapter.this.mRemovedItemPosition = finalHolder.mPosition;
                InviteFollowersAdapter.this.mContacts.remove(InviteFollowersAdapter.this.mRemovedItemPosition);
                // Removal shifts later contacts down by one, and the redraw rebinds every visible
                // holder to its new position.
                notifyDataSetChanged();
            });
        } else {
            holder.mCloseButton.setVisibility(View.GONE);
        }

        holder.mFirstNameEditText.setText(holder.mContact.firstName);
        holder.mLastNameEditText.setText(holder.mContact.lastName);
        holder.mEmailEditText.setText(holder.mContact.emailAddress);

        // Matches on the stored relationship name, not the displayed label. Starts from the prompt
        // so an unset or unmatched relationship shows the prompt.
        holder.mRelationshipSpinner.setSelection(0);
        for (int nIndex = 0; nIndex < FollowerRelationship.list().size(); nIndex++) {
            FollowerRelationship followerRelationship = (FollowerRelationship) FollowerRelationship.list().get(nIndex);

            if (followerRelationship.name.equals(holder.mContact.relationship)) {
                // the spinner's first entry is the prompt, so its positions are shifted by one
                holder.mRelationshipSpinner.setSelection(++nIndex);
            }
        }

        return convertView;
    }


    /**
     * One holder is created per inflated row, and its listeners stay with the views across
     * recycling. That is why they go through mContact instead of capturing a fixed Contact.
     */
    private class FollowerViewHolder {

        Contact mContact;

        /**
         * Adapter position of the contact currently bound, refreshed on each getView.
         */
        int mPosition;

        EditText mFirstNameEditText;
        EditText mLastNameEditText;
        EditText mEmailEditText;

        Spinner  mRelationshipSpinner;

        ImageView mCloseButton;

        public FollowerViewHolder(View view) {

            this.mCloseButton = (ImageView)view.findViewById(R.id.inviteMultipleFollowers_close_imageView);

            this.mFirstNameEditText = (EditText)view.findViewById(R.id.inviteMultipleFollowers_firstName_latoLightEditText);
            // Each field is tagged with its holder, so code that holds only the view can reach the
            // row.
            this.mFirstNameEditText.setTag(this);
            this.mFirstNameEditText.addTextChangedListener(new GenericTextWatcher(this) {
                @Override
                public void afterTextChanged(Editable editable) {
                    FollowerViewHolder.this.mContact.setFirstName(editable.toString());
                }
            });

            this.mLastNameEditText = (EditText)view.findViewById(R.id.inviteMultipleFollowers_lastName_latoLightEditText);
            this.mLastNameEditText.setTag(this);
            this.mLastNameEditText.addTextChangedListener(new GenericTextWatcher(this) {
                @Override
                public void afterTextChanged(Editable editable) {
                    FollowerViewHolder.this.mContact.setLastName(editable.toString());
                }
            });

            this.mEmailEditText = (EditText)view.findViewById(R.id.inviteMultipleFollowers_email_latoLightEditText);
            this.mEmailEditText.setTag(this);
            this.mEmailEditText.addTextChangedListener(new GenericTextWatcher(this){
                @Override
                public void afterTextChanged(Editable editable) {
                    FollowerViewHolder.this.mContact.setEmailAddress(editable.toString());
                }
            });

            this.mRelationshipSpinner = (Spinner)view.findViewById(R.id.inviteMultipleFollowers_relationship_spinner);

            List<String> followerRelationships = FollowerRelationship.listAsString();
            // The spinner entries are the prompt at index 0 followed by the labels from
            // listAsString, which is why spinner positions are one ahead of list indexes.
            followerRelationships.add(0, mActivity.getResources().getString(R.string.followersAdd_new_invite_relationship));

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(InviteFollowersAdapter.this.mActivity, R.layout.latolight_spinner_item, followerRelationships);
            dataAdapter.setDropDownViewResource(R.layout.latolight_spinner_dropdown_item);
            this.mRelationshipSpinner.setTag(this);
            this.mRelationshipSpinner.setAdapter(dataAdapter);
            this.mRelationshipSpinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> spinner, View arg1, int position, long arg3) {
                    // Turns the selected label back into the stored relationship name, the same
                    // form getView compares against.
                    FollowerViewHolder.this.mContact.setRelationship(FollowerRelationship.nameFromLabel(spinner.getSelectedItem().toString()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });
        }
    }

    /**
     * Subclasses implement only afterTextChanged; the other two callbacks do nothing. The holder
     * passed in is stored, but the subclasses above reach the contact through
     * FollowerViewHolder.this.
     */
    private abstract class GenericTextWatcher implements TextWatcher {

        FollowerViewHolder mFollowerViewHolder;

        private GenericTextWatcher(FollowerViewHolder followerViewHolder) {
            this.mFollowerViewHolder = followerViewHolder;
        }

        public void onTextChanged(CharSequence s, int st1, int start2, int count) { }

        public void beforeTextChanged(CharSequence s, int st1, int st2, int st3) { }

        public abstract void afterTextChanged(Editable s);
    }
}
