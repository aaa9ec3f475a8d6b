package common;

/**
 * What a barcode.reader.BarcodeReader gives back for decoded contents.
 */
public class DecodeResult {
}
