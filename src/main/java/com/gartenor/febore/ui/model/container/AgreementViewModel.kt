/*
 * Fetches an agreement text by its type string and can wrap an HTML body into a complete page.
 * getAgreement puts the type into a SingleLiveEvent, and switchMap runs repository.agreement in a
 * liveData block. That block emits the response, or the caught exception, once as a Result.
 * getWebData is a separate pure string function.
 */
package com.gartenor.febore.ui.model.container

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

/**
 * 协议：loads a legal or help text by its type and wraps its HTML body into a page for the web view.
 */
class AgreementViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    private val agreementLiveEvent = SingleLiveEvent<ModelParams.AgreementType>()
    val agreementLiveData: LiveData<Result<ApiResponse<ModelResponse.Agreement>>> =
        Transformations.switchMap(agreementLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.agreement(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    fun getAgreement(type: String) {
        agreementLiveEvent.value = ModelParams.AgreementType(type)
    }

    //富文本转网页，图片按屏幕宽度显示
    fun getWebData(content: String): String {
        // The content is inserted unchanged, so it must already be HTML. The viewport tag sizes
        // the page to the device width and disables zooming.
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">" +
                "<style>img{max-width:100%;height:auto;}</style></head><body>" + content + "</body></html>"
    }
}
