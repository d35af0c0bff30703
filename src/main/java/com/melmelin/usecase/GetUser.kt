/*
 * Returns the user with the given id directly from UserRepository.
 */
package com.melmelin.usecase

import com.melmelin.model.User
import com.melmelin.repository.UserRepository

class GetUser(private val userRepository: UserRepository) {

    suspend operator fun invoke(userId: Long): User? {
        return userRepository.getUser(userId)
    }
}
