/*
 * Filled by Gson by field name; status is a boxed Integer, so getStatus returns null when the
 * reply lacks it.
 */
package com.zalvalor.modal.profile_details_modal;

/**
 * The profile answer: status, message and the user's payout details.
 */
public class ProfileDetailsModal {
    private Integer status;
    private String message;
    private Data data;

    public Integer getStatus() { return status; }

    public String getMessage() { return message; }

    public Data getData() { return data; }
}
