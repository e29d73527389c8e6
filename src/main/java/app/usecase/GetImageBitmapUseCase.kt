/*
 * Forwards a type string to the repository's getUploadedPic and returns its result unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository

class GetImageBitmapUseCase (private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(type: String) = userManagementRepository.getUploadedPic(type)
}
