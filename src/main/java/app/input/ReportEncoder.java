/*
 * Turns one message into the bytes of a single report; HidcMessageWriter calls it for touch
 * messages.
 */
package app.input;

interface ReportEncoder {
    byte[] encode(UibcMessage uibcMessage);
}
