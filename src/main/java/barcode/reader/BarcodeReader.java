/*
 * Decodes text contents of a given code format, with optional hints, into a DecodeResult.
 */
package barcode.reader;

import common.DecodeResult;

import java.util.EnumMap;

public interface BarcodeReader {
    DecodeResult decode(String contents, CodeFormat format, EnumMap hints) throws DecodeException;
}
