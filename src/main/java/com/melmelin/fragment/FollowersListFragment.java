/*
 * Lists the current journal's followers, fetched from the API and sorted by first name. The list
 * is cleared and requested again on every resume. Tapping a follower opens
 * NewInviteFollowersFragment with that follower's ID. The activity's OK button leads to
 * FollowersAddFragment, but only once the READ_CONTACTS permission has been granted.
 */
package com.melmelin.fragment;

import android.Manifest;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melmelin.R;
import com.melmelin.activity.FollowersActivity;
import com.melmelin.adapters.FollowersAdapter;
import com.melmelin.apis.ApiWorker;
import com.melmelin.global.Application;
import com.melmelin.global.ParentActivity;
import com.melmelin.global.TinyCallback;
import com.melmelin.models.Follower;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FollowersListFragment extends Fragment
		implements FollowersActivity.RightOkButtonClick {

	private ListView followersListView;

	private FollowersAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_followers_list,
				container, false);

		followersListView = (ListView) rootView
				.findViewById(R.id.followersList_ListView_FollowersListFragment);

		// Passes the tapped follower's id under "id" to a new NewInviteFollowersFragment through
		// FollowersActivity.
		followersListView.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long listid) {
				Bundle bundle = new Bundle();
				bundle.putLong("id", ((Follower) adapter.getItem(position)).id);
				((FollowersActivity) getActivity()).fragmentCommit(
						new NewInviteFollowersFragment(), bundle);

			}
		});

		// Starts with an empty list. Rows appear only after the API callback delivers data.
		adapter = new FollowersAdapter(getActivity(), new ArrayList<Follower>());
		followersListView.setAdapter(adapter);

		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		((ParentActivity) getActivity()).setActionbar(this);
		// Clears the old rows first so stale followers are not shown while the new request is in
		// flight.
		adapter.updateFollowers(null);
		// Requests the followers of Application.journal, which must already be set when this
		// fragment resumes.
		ApiWorker.getInstance(getActivity().getApplicationContext())
				.getFollowersList(Application.journal.id,
						new GetFollowersCallback());
	}

	@Override
	public void OnOkClicked() {
		// The add screen reads the address book, so it opens only when READ_CONTACTS is held.
		// Otherwise the system permission request is shown, using request code 1.
		if (ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.READ_CONTACTS)
				!= PackageManager.PERMISSION_GRANTED) {

			ActivityCompat.requestPermissions(getActivity(),
					new String[] {Manifest.permission.READ_CONTACTS},
					1);
		} else {
			((FollowersActivity) getActivity()).fragmentCommit(
					new FollowersAddFragment(), null);
		}
	}

	/**
	 * Receives the API result, expected to be an ArrayList of Follower, and sorts it in place
	 * before giving it to the adapter.
	 */
	private class GetFollowersCallback extends TinyCallback {

		@Override
		public void onTaskCompleted(Object result) {
			// A null result leaves the list as onResume cleared it.
			if (result != null) {
				Collections.sort(
						(ArrayList<Follower>) result,
						new Comparator<Follower>() {
							@Override
							public int compare(Follower lhs, Follower rhs) {
								// Orders by first name, ignoring case. Entries lacking a user or a
								// first name come after named ones and compare as equal to each other.
								boolean lhsNamed = lhs.user != null && lhs.user.firstName != null;
								boolean rhsNamed = rhs.user != null && rhs.user.firstName != null;
								if (lhsNamed != rhsNamed) {
									return lhsNamed ? -1 : 1;
								}
								if (lhsNamed) {

									// Example: "bob" and "Anna" become "BOB" and "ANNA", so Anna
									// sorts first.
									return lhs.user.firstName
											.toUpperCase()
											.compareTo(rhs.user.firstName
													.toUpperCase());
								}
								return 0;
							}
						});
				// The adapter receives the list sorted in place.
				adapter.updateFollowers((ArrayList<Follower>) result);
			}
		}

		@Override
		public void onTaskFailed(Object result) {

		}

	}

}
