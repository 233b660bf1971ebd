/*
 * Immutable snapshot of a notification person (name, icon, uri, key, bot and important flags)
 * filled from a mutable Builder. Static converters go to and from the platform Person, which
 * exists from API 28. fromPerson rebuilds the icon as an IconCompat, choosing a factory by the
 * platform icon's type; toPerson turns it back with toIcon.
 */
package app.compat;

import android.app.Person;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.net.Uri;

import androidx.core.graphics.drawable.IconCompat;

public final class PersonCompat {
    public final CharSequence name;
    public final IconCompat icon;
    public final String uri;
    public final String key;
    public final boolean isBot;
    public final boolean isImportant;

    /**
     * Copies each builder field once, so later assignments on the builder do not reach this
     * object.
     */
    public PersonCompat(Builder builder) {
        name = builder.name;
        icon = builder.icon;
        uri = builder.uri;
        key = builder.key;
        isBot = builder.isBot;
        isImportant = builder.isImportant;
    }

    public static final class Builder {
        public CharSequence name;
        public IconCompat icon;
        public String uri;
        public String key;
        public boolean isBot;
        public boolean isImportant;
    }

    public static final class PersonCompatApi28Impl {
        public static PersonCompat fromPerson(Person person) {
            Builder builder = new Builder();
            builder.name = person.getName();
            Icon icon = person.getIcon();
            IconCompat iconCompat = null;
            // A person without an icon keeps a null IconCompat.
            if (icon != null) {
                Icon icon1 = person.getIcon();
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                // The getClass() calls here and below throw NullPointerException early when the
                // value is null.
                icon1.getClass();
                int type = icon1.getType();
                // Type 2 becomes a resource icon built from the package and id, 4 a content-URI
                // icon, and 6 an adaptive-bitmap content-URI icon; any other type goes through
                // IconCompat.createFromIcon.
                if (type != 2) {
                    if (type != 4) {
                        if (type != 6) {
                            iconCompat = IconCompat.createFromIcon(icon1);
                        } else {
                            Uri uri = icon1.getUri();
                            uri.getClass();
                            String uriString = uri.toString();
                            uriString.getClass();
                            iconCompat = IconCompat.createWithAdaptiveBitmapContentUri(uriString);
                        }
                    } else {
                        Uri uri = icon1.getUri();
                        uri.getClass();
                        String uriString = uri.toString();
                        uriString.getClass();
                        iconCompat = IconCompat.createWithContentUri(uriString);
                    }
                } else {
                    // The first argument is null; only the icon's resource package name and
                    // resource id are passed.
                    iconCompat = IconCompat.createWithResource(null, icon1.getResPackage(), icon1.getResId());
                }
            }
            builder.icon = iconCompat;
            builder.uri = person.getUri();
            builder.key = person.getKey();
            builder.isBot = person.isBot();
            builder.isImportant = person.isImportant();
            return new PersonCompat(builder);
        }

        public static Person toPerson(PersonCompat person) {
            Person.Builder builder = new Person.Builder().setName(person.name);
            IconCompat icon = person.icon;
            // A null icon stays null on the platform Person; otherwise toIcon(null) converts it,
            // and every other field is copied straight across.
            return builder.setIcon(icon != null ? icon.toIcon(null) : null).setUri(person.uri).setKey(person.key).setBot(person.isBot).setImportant(person.isImportant).build();
        }
    }
}
