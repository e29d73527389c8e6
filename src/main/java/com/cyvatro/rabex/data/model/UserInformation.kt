/*
 * Contract for exposing a user's email, names and phone number as strings.
 */
package com.cyvatro.rabex.data.model

interface UserInformation {
    fun getEmail(): String
    fun getFirstName(): String
    fun getLastname(): String
    fun getPhoneNumber(): String
}
