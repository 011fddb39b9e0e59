package com.zalvalor.chat

/**
 * Told about chat socket events.
 */
interface OnSocketListener
