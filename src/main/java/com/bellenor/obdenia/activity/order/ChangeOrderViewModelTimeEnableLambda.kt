/*
 * Reports whether the time can be enabled: true only when some change's third element contains
 * "route" and the edit result is a Success; a null change list gives false.
 */
package com.bellenor.obdenia.activity.order

import com.bellenor.obdenia.api.OrderEditResponse
import com.bellenor.obdenia.repo.models.ResultEntity

object ChangeOrderViewModelTimeEnableLambda : Function2<ResultEntity<OrderEditResponse>?, List<Triple<String, String, String?>>?, Boolean> {
    override fun invoke(execute: ResultEntity<OrderEditResponse>?, change: List<Triple<String, String, String?>>?): Boolean =
        change?.any { it.third?.contains("route") == true } == true && execute is ResultEntity.Success
}
