/*
 * Read-only bean for the profileData reply: there are no setters, so Gson fills these private
 * fields by reflection.
 */
package com.zalvalor.modal.profile_details_modal;

/**
 * The user's bank account and Paytm number; "empty" when none is on record.
 */
public class Data {
    /**
     * Each field name must equal its JSON key exactly, since nothing renames them.
     */
    private String accountNo;
    private String bankName;
    private String ifscCode;
    private String accountHolderName;
    private String paytmNumber;

    public String getAccountNo() { return accountNo; }

    public String getBankName() { return bankName; }

    public String getIfscCode() { return ifscCode; }

    public String getAccountHolderName() { return accountHolderName; }

    public String getPaytmNumber() { return paytmNumber; }
}
