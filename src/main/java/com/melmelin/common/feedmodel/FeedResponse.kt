package com.melmelin.common.feedmodel

import com.google.gson.annotations.Expose

/**
 * Represents response from the server that has list of feed cards
 */
class FeedResponse(@Expose var cards: List<FeedItem>?)
