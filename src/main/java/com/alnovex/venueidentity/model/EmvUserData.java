/*
 * A plain mutable holder with one getter and one setter per field and no checks, so any value the
 * app sets, including null or empty, is passed on unchanged.
 */
package com.alnovex.venueidentity.model;

/**
 * What the app gives for a sign-in (userName, password, type, token) or a sign-up (givenName,
 * lastName, postalCode, emailAddress, password, dob). Unset fields stay null.
 */
public class EmvUserData {
    private String userName;
    private String emailAddress;
    private String password;
    /**
     * The sign-in method; IdentityLoginType offers only EMAIL.
     */
    private IdentityLoginType type;
    private String token;
    private String givenName;
    private String lastName;
    private String postalCode;
    /**
     * Held as free text; no date format is checked here.
     */
    private String dob;

    public String getUserName() { return userName; }
    public void setUserName(String userName) { this.userName = userName; }
    public String getEmailAddress() { return emailAddress; }
    public void setEmailAddress(String emailAddress) { this.emailAddress = emailAddress; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public IdentityLoginType getType() { return type; }
    public void setType(IdentityLoginType type) { this.type = type; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getGivenName() { return givenName; }
    public void setGivenName(String givenName) { this.givenName = givenName; }
    public String getLastName() { return lastName; }
    public void setLastName(String lastName) { this.lastName = lastName; }
    public String getPostalCode() { return postalCode; }
    public void setPostalCode(String postalCode) { this.postalCode = postalCode; }
    public String getDob() { return dob; }
    public void setDob(String dob) { this.dob = dob; }
}
