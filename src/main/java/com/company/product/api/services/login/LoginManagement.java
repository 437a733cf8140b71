/*
 * EntryPoint calls this before any command and passes the OTP option as token; later calls on the
 * same builder reuse the session cookie it sets.
 */
package com.company.product.api.services.login;

/**
 * The director's login; a refusal is thrown with the director's message.
 */
public interface LoginManagement {

    void login(String username, String password, String tenant, String token);
}
