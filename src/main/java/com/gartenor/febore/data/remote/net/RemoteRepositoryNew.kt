/*
 * Wraps each RemoteRequestNew call in a suspend function that runs the request on the IO
 * dispatcher and returns its ApiResponse unchanged. A single repository is kept in the companion
 * object, so every caller shares the RemoteRequestNew passed on the first getInstance call.
 * Callers may invoke these methods from any coroutine, including one on the main thread, because
 * the thread switch happens inside each method.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so getInstance is the only way to obtain an instance.
 */
class RemoteRepositoryNew private constructor(internal val remoteRequest: RemoteRequestNew) {
	companion object {
		/**
		 * Null until the first getInstance call, and never cleared by this class.
		 */
		private var repository: RemoteRepositoryNew? = null
		/**
		 * The argument is used only when no instance exists yet. Later calls return the existing
		 * repository even if they pass a different remote.
		 */
		fun getInstance(remote: RemoteRequestNew): RemoteRepositoryNew {
			if (repository == null) {
				synchronized(RemoteRepositoryNew::class.java) {
					// Re-checked under the lock because another thread may have created the
					// instance while this one waited.
					if (repository == null) {
						repository = RemoteRepositoryNew(remote)
					}
				}
			}
			return repository!!
		}

	}

	suspend  fun doVideoTask(params: ModelParams.DoVideoTask): ApiResponse<ModelResponse.PointVideoTask> {
		// withContext rethrows any exception from the request to the caller. The response is
		// neither wrapped nor checked here.
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.doVideoTask(params)
			}
		}
	}

	suspend  fun getWatchAdType(): ApiResponse<String>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getWatchAdType()
			}
		}
	}
	/**
	 * 查询用户总金币
	 */
		suspend  fun getUserPoint(): ApiResponse<Int>{
			return withContext(Dispatchers.IO) {
				coroutineScope {
					remoteRequest.getUserPoint()
				}
			}
	}
	/**
	 * 获取提现信息
	 */
	suspend  fun getWithdrawInfo(): ApiResponse<ModelResponse.WithdrawInfo>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getWithdrawInfo()
			}
		}
	}
	/**
	 * 保存用户提现账号信息
	 */
	suspend  fun saveAlipay(params:ModelParams.SaveAlipay): ApiResponse<ModelResponse.AliPayAccount>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.saveAlipay(params)
			}
		}
	}
	/**
	 * 获取用户提现记录
	 */
	suspend  fun getWithdrawOrder(params: ModelParams.Pages): ApiResponse<ModelResponse.WithdrawOrder>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getWithdrawOrder(params)
			}
		}
	}

	suspend  fun getNewUserList(params: ModelParams.Pages): ApiResponse<ModelResponse.TaskUser>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getNewUserList(params)
			}
		}
	}

	suspend  fun getTaskList(params: ModelParams.Pages): ApiResponse<ModelResponse.ManagerTask>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getTaskList(params)
			}
		}
	}

	/**
	 * The payload type is Any, so a caller that reads it must cast it.
	 */
	suspend  fun withdrawPoint(params: ModelParams.Point): ApiResponse<Any>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.withdrawPoint(params)
			}
		}
	}

	suspend  fun getPointHistory(params: ModelParams.PointHistory): ApiResponse<ModelResponse.PointHistory>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getPointHistory(params)
			}
		}
	}
	/**
	 * 获取所有提现记录
	 */
	suspend  fun getAllWithdrawOrder(params: ModelParams.WithdrawType): ApiResponse<ModelResponse.WithdrawOrder>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.getAllWithdrawOrder(params)
			}
		}
	}
	/**
	 * 审核提现申请
	 */
	suspend  fun auditWithdraw(params: ModelParams.AuditWithdraw): ApiResponse<Any>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				remoteRequest.auditWithdraw(params)
			}
		}
	}
	/**
	 * 添加用户反馈
	 */
	suspend  fun addFeedback(params: ModelParams.FeedbackParams): ApiResponse<Any>{
		return withContext(Dispatchers.IO) {
			coroutineScope {
				// Like every method above, this passes its params through without modifying them.
				remoteRequest.addFeedback(params)
			}
		}
	}
}
