/*
 * Declares an empty class with no fields or methods.
 */
package sync.push;

public class PushObserver
{
}
