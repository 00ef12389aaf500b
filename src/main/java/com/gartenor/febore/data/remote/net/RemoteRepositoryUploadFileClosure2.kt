/*
 * Uploads params.file as a one-part multipart body through repository.remoteRequest.uploadFile and
 * returns the server's ApiResponse<String>. The body is built and sent inside an async child that
 * is awaited at once.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal class RemoteRepositoryUploadFileClosure2(
    private val params: ModelParams.UploadFile,
    private val repository: RemoteRepository
) : suspend (CoroutineScope) -> ApiResponse<String> {

    // The received scope is not used; the upload runs in a child scope of its own.
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        // coroutineScope returns only after its children finish, and a failure in the upload is
        // rethrown here.
        return coroutineScope {
            val result = async {
                val fileBody = params.file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val multiPart = MultipartBody.Builder()
                    .addFormDataPart(
                        name = "file",
                        filename = "${System.currentTimeMillis()}.jpg",
                        body = fileBody
                    )
                    .build()
                repository.remoteRequest.uploadFile(multiPart)
            }
            result.await()
        }
    }
}
