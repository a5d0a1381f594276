// Stands in for firebase-installations' persisted installation entry value class (its implementation is package-private) under a relocated name.
package app.install;

import com.google.firebase.installations.local.PersistedInstallation.RegistrationStatus;

/**
 * Has no equals or hashCode, so entries compare by identity, unlike the value-equal entry in
 * firebase-installations.
 */
public final class InstallationEntry {
    public final String installationId;
    public final RegistrationStatus registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final Long expiresInSecs;
    public final Long tokenCreationEpochInSecs;
    public final String errorMessage;

    public InstallationEntry(String installationId, RegistrationStatus registrationStatus, String authToken, String refreshToken, Long expiresInSecs, Long tokenCreationEpochInSecs, String errorMessage) {
        this.installationId = installationId;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.errorMessage = errorMessage;
    }
}
