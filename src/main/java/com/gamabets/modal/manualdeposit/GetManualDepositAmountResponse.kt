package com.gamabets.modal.manualdeposit

/**
 * The UPI accounts that take manual deposits.
 */
class GetManualDepositAmountResponse(val status: Int, val message: String, val upiList: List<UpiDetails>)
