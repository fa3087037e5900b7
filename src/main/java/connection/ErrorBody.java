package connection;

/**
 * The error body a UDI server sends with a refused request; the code here reads none of its
 * fields.
 */
public class ErrorBody {
}
