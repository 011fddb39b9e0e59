/*
 * Carries the generic type List<RecordsItem> so Gson can parse record lists.
 */
package com.zalvalor.ui.activity

import com.google.gson.reflect.TypeToken
import com.zalvalor.modal.fund_pagination.RecordsItem

internal class FundWithdrawRecordItemsType : TypeToken<List<RecordsItem>>()
