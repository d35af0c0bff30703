/*
 * Empty marker interface that each repository interface shown here extends, giving them one common
 * supertype.
 */
package com.melmelin.domain.repository

interface BaseRepository
