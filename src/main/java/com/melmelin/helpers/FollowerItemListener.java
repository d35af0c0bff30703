/*
 * Listener that receives the Invitee passed when a follower item is clicked.
 */
package com.melmelin.helpers;

import com.melmelin.models.Invitee;

public interface FollowerItemListener {
    void onFollowerClick(Invitee follower);
}
