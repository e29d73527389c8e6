/*
 * Wraps each user-account call on UserApi in the base class's safeCall or safeCallEmptyResponse,
 * so callers receive a RequestResult rather than a raw response. In safeCall, the first lambda
 * makes the request and the second maps its response into the result value. Most methods either
 * pass that response through or reduce it to Unit. Login, register, register OTP, the MFA
 * verifications and the first two password-recovery steps also build a UserToken from the response
 * and save it through authTokenManager, the only state these methods share. KYC image download and
 * upload handle bytes and multipart bodies directly.
 */
package app.income.history

import android.graphics.BitmapFactory
import app.api.UserApi
import app.common.streamingBody
import app.network.BaseRemoteDataSource
import app.network.ErrorEntity
import app.network.RequestResult
import com.cyvatro.rabex.data.model.AddCardRequest
import com.cyvatro.rabex.data.model.AddShebaRequest
import com.cyvatro.rabex.data.model.CardBankResponse
import com.cyvatro.rabex.data.model.ChangeEmailRequest
import com.cyvatro.rabex.data.model.ForgotPasswordForm
import com.cyvatro.rabex.data.model.GetAddressRequest
import com.cyvatro.rabex.data.model.GetAddressResponse
import com.cyvatro.rabex.data.model.KycResponse
import com.cyvatro.rabex.data.model.LoginRequest
import com.cyvatro.rabex.data.model.MfaForm
import com.cyvatro.rabex.data.model.OtpRequest
import com.cyvatro.rabex.data.model.PasswordPhoneNumberRequest
import com.cyvatro.rabex.data.model.PostAddressRequest
import com.cyvatro.rabex.data.model.ReferralCount
import com.cyvatro.rabex.data.model.RegisterRequest
import com.cyvatro.rabex.data.model.ServiceIdRequest
import com.cyvatro.rabex.data.model.TierResponse
import com.cyvatro.rabex.data.model.TierSumResponse
import com.cyvatro.rabex.data.model.UpdateCardRequest
import com.cyvatro.rabex.data.model.UpdatePasswordRequest
import com.cyvatro.rabex.data.model.UpdateShebaRequest
import com.cyvatro.rabex.data.model.UpdateStatusResponse
import com.cyvatro.rabex.data.model.UserReferralProfit
import com.cyvatro.rabex.data.model.UserToken
import com.cyvatro.rabex.data.model.VerifyForgetPasswordCodeRequest
import com.cyvatro.rabex.data.model.VerifyMfaRequest
import com.cyvatro.rabex.ui.model.ImageBitmap
import com.cyvatro.rabex.ui.model.LoginForm
import com.cyvatro.rabex.ui.model.RegisterForm
import com.cyvatro.rabex.ui.model.UserGa
import com.cyvatro.rabex.ui.model.UserInfoUi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Every method is suspend and makes exactly one UserApi call through the injected service.
 */
class UserManagementRepository(private val userManagementService: UserApi) : BaseRemoteDataSource() {

    /**
     * The identity mapping returns the card list exactly as the service produced it.
     */
    suspend fun loadUserBankCards(): RequestResult<List<CardBankResponse>> {
        return safeCall(
            requestAction = { userManagementService.getBankAccounts() },
            onMapAction = { response ->
                response
            })
    }

    /**
     * The request object is built inside the request lambda, and the response is dropped, so the
     * caller only learns success or failure.
     */
    suspend fun addUserCard(cardNumber: String): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                val addCardRequest = AddCardRequest(cardNumber = cardNumber)
                userManagementService.addCard(addCardRequest)
            },
            onMapAction = { status ->
                Unit
            })
    }

    /**
     * The caller builds the UpdateCardRequest, and it is forwarded untouched.
     */
    suspend fun updateCardNumber(updateCardNumber: UpdateCardRequest): RequestResult<Unit> {


        return safeCall(
            requestAction = {
                userManagementService.updateCard(updateCardNumber)
            },
            onMapAction = { status ->
                Unit
            })

    }


    /**
     * The cardNumber argument is sent as the iban field of AddShebaRequest.
     */
    suspend fun addUserSheba(cardNumber: String): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                val addShebaRequest = AddShebaRequest(iban = cardNumber)
                userManagementService.addSheba(addShebaRequest)
            },
            onMapAction = { status ->
                Unit
            })
    }


    /**
     * Forwards the caller-built request, and the response is reduced to Unit.
     */
    suspend fun updateShebaNumber(updateShebaNumber: UpdateShebaRequest): RequestResult<Unit> {


        return safeCall(
            requestAction = {
                userManagementService.updateSheba(updateShebaNumber)
            },
            onMapAction = { status ->
                Unit
            })


    }


    /**
     * The KycResponse from the address submission is returned unchanged.
     */
    suspend fun sendKycAddress(postAddressRequest: PostAddressRequest): RequestResult<KycResponse> {
        return safeCall(
            requestAction = {
                userManagementService.submitKycAddress(postAddressRequest)
            },
            onMapAction = { status ->
                status
            }
        )
    }

    /**
     * The mfaCode string is sent as the serviceId of a ServiceIdRequest. safeCallEmptyResponse is
     * used because no response body is mapped.
     */
    suspend fun sendUserMfa(mfaCode: String): RequestResult<Unit> {
        return safeCallEmptyResponse(
            requestAction = { userManagementService.sendMfa(ServiceIdRequest(serviceId = mfaCode)) }
        )
    }

    /**
     * Sending the phone number already returns a token pair, and the mapping step saves it through
     * authTokenManager before the call yields Unit.
     */
    suspend fun forgetPasswordPhoneNumber(phone: String): RequestResult<Unit> {
        return safeCall(requestAction = {
            userManagementService.sendForgetPasswordCode(PasswordPhoneNumberRequest(phone))
        }, onMapAction = {
            authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
        })
    }


    /**
     * The code goes as the first field of the verification request, and the token pair in the
     * response is saved before Unit is returned.
     */
    suspend fun forgetPasswordOtp(code: String): RequestResult<Unit> {
        return safeCall(requestAction = {
            userManagementService.verifyForgetPasswordCode(VerifyForgetPasswordCodeRequest(code, ""))
        }, onMapAction = {
            authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
        })
    }

    /**
     * Unlike the two recovery steps above, this one saves no token, and the response is discarded.
     */
    suspend fun verifyForgetPassword(forgotPasswordForm: ForgotPasswordForm): RequestResult<Unit> {
        return safeCall(requestAction = {
            userManagementService.changeForgottenPassword(forgotPasswordForm)
        }, onMapAction = {
            Unit
        })
    }


    /**
     * Logs a user in and stores the returned tokens.
     * */
    suspend fun loginUser(form: LoginForm): RequestResult<UserInfoUi> {
        // The token is saved first, and then mobile, email and mfaDirection are all read from the
        // refresh-token side of that same UserToken. The returned UserInfoUi therefore reflects
        // whatever the refresh token carries, not the access token.
        return safeCall(
            requestAction = {
                val loginRequest = LoginRequest(form.phoneNumber, form.password.value)
                userManagementService.login(loginRequest)
            },
            onMapAction = {
                val userToken = UserToken(it.accessToken, it.refreshToken)
                authTokenManager.saveToken(userToken)
                UserInfoUi(userToken.refreshToken.userInfo.mobile,
                    userToken.refreshToken.userInfo.email,
                    userToken.refreshToken.mfaDirection)
            }
        )
    }

    /**
     * Registers a user and stores the returned tokens.
     * @param form register object
     * **/
    suspend fun registerUser(form: RegisterForm): RequestResult<Unit> {
        // The request is built before safeCall, outside its lambdas, and its last argument is
        // always true. The password is unwrapped through .value.
        val registerRequest =
            RegisterRequest(form.phone,
                form.firstname,
                form.lastname,
                form.password.value,
                true)
        return safeCall(
            requestAction = {
                userManagementService.register(registerRequest)
            },
            onMapAction = {
                val userToken = UserToken(it.accessToken, it.refreshToken)
                authTokenManager.saveToken(userToken)
            }
        )
    }

    /**
     * This is one of four MFA verifications (email, GA, generic form, SMS) that differ only in the
     * endpoint and request type. Each saves the returned token pair.
     */
    suspend fun verifyEmailMfa(verifyMfaRequest: VerifyMfaRequest): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.verifyMfaEmail(verifyMfaRequest)
            }, onMapAction = {
                authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
            }
        )
    }

    /**
     * Same as the email variant, but against the GA verification endpoint.
     */
    suspend fun verifyGaMfa(verifyMfaRequest: VerifyMfaRequest): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.verifyMfaGa(verifyMfaRequest)
            }, onMapAction = {
                authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
            }
        )
    }

    /**
     * Takes the whole MfaForm rather than a VerifyMfaRequest, and saves the returned tokens the
     * same way.
     */
    suspend fun verifyMfa(mfaForm: MfaForm): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.verifyMfa(mfaForm)
            }, onMapAction = {
                authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
            }
        )
    }


    /**
     * The code is wrapped in OtpRequest, and a successful verification stores the returned token
     * pair.
     */
    suspend fun verifyRegisterOtp(code: String): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.verifyRegister(otpRequest = OtpRequest(otpCode = code))
            }, onMapAction = {
                authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
            }
        )
    }

    /**
     * With safeCallEmptyResponse there is no mapping step, so stored tokens are left as they are.
     */
    suspend fun resendRegisterSms(): RequestResult<Unit> {
        return safeCallEmptyResponse(
            requestAction = {
                userManagementService.resendRegisterSms()
            }
        )
    }


    /**
     * SMS variant of the MFA verification, and it saves tokens the same way.
     */
    suspend fun verifySmsMfa(verifyMfaRequest: VerifyMfaRequest): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.verifyMfaSms(verifyMfaRequest)
            }, onMapAction = {
                authTokenManager.saveToken(UserToken(it.accessToken, it.refreshToken))
            }
        )
    }


    /**
     * Calls resendActiveMfa, so the resend is tied to whichever MFA method the server has active,
     * not specifically SMS.
     */
    suspend fun resendSms(): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.resendActiveMfa()
            }, onMapAction = {
                Unit
            }
        )
    }


    /**
     * The mapping does not touch authTokenManager, so this method itself clears no saved token.
     */
    suspend fun logOut(): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.logout()
            }, onMapAction = {
                Unit
            }
        )
    }

    /**
     *  Activate MFA by Email
     * */
    suspend fun activeUserMfaEmail(): RequestResult<Unit> {
        // Only the success or failure of activation is reported, and the response body is
        // discarded.
        return safeCall(
            requestAction = {
                userManagementService.activateEmailMfa()
            }, onMapAction = {
                Unit
            }
        )
    }


    /**
     * GA activation is the only activation that returns data, a UserGa built from the response
     * message.
     */
    suspend fun activeUserMfaGa(): RequestResult<UserGa> {
        // Both UserGa fields receive the same secret string, the response's message.
        return safeCall(
            requestAction = {
                userManagementService.activateGaMfa()
            }, onMapAction = {
                UserGa(token = it.message,
                    url = it.message)
            }
        )
    }


    /**
     * Same pattern as email activation, with the response dropped.
     */
    suspend fun activeUserMfaSms(): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.activateSmsMfa()
            }, onMapAction = {
                Unit
            }
        )
    }


    /**
     * The ReferralCount is returned as received.
     */
    suspend fun loadReferralCount(): RequestResult<ReferralCount> {
        // Passes the service's ReferralCount through the identity mapping.
        return safeCall(
            requestAction = {
                userManagementService.getReferralCount()
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * The UserReferralProfit is returned as received.
     */
    suspend fun getUserReferralProfit(): RequestResult<UserReferralProfit> {
        // Passes the service's UserReferralProfit through the identity mapping.
        return safeCall(
            requestAction = {
                userManagementService.getReferralProfit()
            }, onMapAction = {
                it
            }
        )
    }

    // Decodes the served KYC image; a stream that is not a bitmap yields an error result.
    suspend fun getUploadedPic(type: String): RequestResult<ImageBitmap> {
        // This call is made directly, not inside safeCall, so any exception thrown while
        // downloading reaches the caller instead of becoming a Failure.
        val response = userManagementService.downloadKycFile(type)
        // The use block closes the stream on both the success and the failure branch.
        return response.byteStream().use { stream ->
            val bitmap = BitmapFactory.decodeStream(stream)
            if (bitmap != null) {
                // A decoded bitmap is wrapped in ImageBitmap for the UI layer.
                RequestResult.Success(ImageBitmap(bitmap))
            } else {
                RequestResult.Failure(ErrorEntity.HttpError(1234, ""))
            }
        }
    }

    /**
     * Starts an email change, and the response is reduced to Unit.
     */
    suspend fun changeEmailInit(request: ChangeEmailRequest): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.initEmailChange(request)
            }, onMapAction = {
                Unit
            }
        )
    }

    /**
     * Confirms the email change with a VerifyMfaRequest. Unlike the MFA verifications, it stores
     * no token.
     */
    suspend fun changeEmailVerify(request: VerifyMfaRequest): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.verifyEmailChange(request)
            }, onMapAction = {
                Unit
            }
        )
    }

    /**
     * Sends the password update through the resetPassword endpoint and discards the response.
     */
    suspend fun updateUserPassword(pass: UpdatePasswordRequest): RequestResult<Unit> {
        return safeCall(
            requestAction = {
                userManagementService.resetPassword(pass)
            }, onMapAction = {
                Unit
            }
        )
    }

    /**
     * The serviceId is passed as a bare string, not wrapped in ServiceIdRequest as in sendUserMfa.
     */
    suspend fun submitKycLevelOne(serviceId: String): RequestResult<KycResponse> {
        return safeCall(
            requestAction = {
                userManagementService.submitKyc(serviceId)
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * The suppression silences the IDE inspection about blocking calls inside a suspend function,
     * because this method wraps a file in a request body.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun uploadIdentityPic(file: File, type: String): RequestResult<KycResponse> {
        return safeCall(
            requestAction = {
                val body = file.asRequestBody("image/jpeg".toMediaType())
                // the multipart filename is the first four characters of the file name
                val filename = file.name.substring(0, 4)
                val request = MultipartBody.Part.createFormData("doc", filename, streamingBody(body))
                userManagementService.uploadKycImage(type, request)
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * Returns UpdateStatusResponse unchanged through the identity mapping.
     */
    suspend fun checkUpdateStatus(): RequestResult<UpdateStatusResponse> {
        return safeCall(
            requestAction = {
                userManagementService.getUpdateStatus()
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * The result type is nullable, so a null catalogue passes through the mapping and reaches the
     * caller inside a success.
     */
    suspend fun getUserTierCatalogue(): RequestResult<List<TierResponse>?> {
        return safeCall(
            requestAction = {
                userManagementService.getTierCatalogue()
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * A nullable TierSumResponse is passed through, so callers must handle null inside a success.
     */
    suspend fun getUserTierSum(): RequestResult<TierSumResponse?> {
        return safeCall(
            requestAction = {
                userManagementService.getTierSum()
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * The caller's GetAddressRequest is forwarded, and a possibly null response is returned as is.
     */
    suspend fun loadUserTransactionAddress(request: GetAddressRequest): RequestResult<GetAddressResponse?> {
        return safeCall(
            requestAction = {
                userManagementService.getAddress(request)
            }, onMapAction = {
                it
            }
        )
    }

    /**
     * Fetches the KYC brief rather than submitting anything, and passes the nullable KycResponse
     * through unchanged.
     */
    suspend fun updateKycProcess(): RequestResult<KycResponse?> {
        return safeCall(
            requestAction = {
                userManagementService.getKycBrief()
            }, onMapAction = {
                it
            }
        )
    }
}
