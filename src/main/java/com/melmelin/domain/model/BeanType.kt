/*
 * Lists the three values a Bean's beanType can take.
 */
package com.melmelin.domain.model

enum class BeanType {
    CHILD,
    PET,
    ADDBEAN
}
