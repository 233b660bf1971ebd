/*
 * Declares the injection call that EditProfileCallback makes on the activity's component.
 */
package app.listeners;

public interface EditProfileActivityMembersInjector {
    void injectEditProfileActivity();
}
