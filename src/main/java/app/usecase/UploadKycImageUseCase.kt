/*
 * Forwards an image File and a path string to uploadIdentityPic and returns its result unchanged.
 */
package app.usecase

import app.income.history.UserManagementRepository
import java.io.File

class UploadKycImageUseCase(private val userManagementRepository: UserManagementRepository) {
    suspend operator fun invoke(image: File, path: String) = userManagementRepository.uploadIdentityPic(image, path)
}
