/*
 * Exposes a subject through which view holders report pressed entry positions.
 */
package com.melmelin.feature.community.topic.adapter

import io.reactivex.subjects.PublishSubject

interface CommunityAdapterView {
  val onEntryPressed: PublishSubject<Int>
}
