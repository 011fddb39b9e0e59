package com.gamabets.modal.manualdeposit

/**
 * One UPI account: its id and the payee name.
 */
class UpiDetails(val upiId: String?, val upiName: String?)
