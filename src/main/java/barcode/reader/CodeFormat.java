package barcode.reader;

/**
 * The format a BarcodeReader is asked to decode.
 */
public class CodeFormat {
}
