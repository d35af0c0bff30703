/*
 * Marker interface with no members, which each DAO in these files extends.
 */
package com.melmelin.data.database.dao

interface BaseDao
