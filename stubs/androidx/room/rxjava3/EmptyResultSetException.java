// Stand-in for androidx.room:room-rxjava3 (not served): the error a Room Single gives when its
// query returns no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
