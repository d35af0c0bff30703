/*
 * Wraps the ordered list of CLandingItem slides.
 */
package com.melmelin.domain.model

data class CLandingSlides(val slides: List<CLandingItem>)
