/*
 * Pairs each notification placement with a lowercase string key, and fromName turns a key back
 * into a placement, ignoring case and falling back to TOP_RIGHT.
 */
package notificaciones.server.notificacionesServer;

/**
 * Enum representing the different position options for notifications.
 */
public enum NotificationPosition {
    TOP_CENTER("ariba"),
    BOTTOM_CENTER("abajo"),
    TOP_RIGHT("ariba_derecha"),
    TOP_LEFT("ariba_izquierda"),
    TOP_RIGHT_SMALL("ariba_derecha_pequeno"),
    TOP_LEFT_SMALL("ariba_izquierda_pequeno"),
    BOTTOM_RIGHT("abajo_derecha"),
    BOTTOM_LEFT("abajo_izquierda");

    private final String name;

    NotificationPosition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static NotificationPosition fromName(String name) {
        for (NotificationPosition pos : values()) {
            // A null name never matches, because equalsIgnoreCase returns false for null.
            if (pos.name.equalsIgnoreCase(name)) {
                return pos;
            }
        }
        // Unknown, empty or null names land here, so callers always get a usable position.
        return TOP_RIGHT;
    }
}
