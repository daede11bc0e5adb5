package o

// The barcode encoders o.BarcodeBitmaps calls, under its names: zxing's (com.google.zxing:core).
typealias QrEncoder = com.google.zxing.qrcode.QRCodeWriter
typealias Pdf417Encoder = com.google.zxing.pdf417.PDF417Writer
typealias BarcodeKind = com.google.zxing.BarcodeFormat
typealias BarcodeHint = com.google.zxing.EncodeHintType
typealias QrErrorLevel = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
typealias BarcodeEncodeException = com.google.zxing.WriterException
typealias BitRow = com.google.zxing.common.BitArray

/** A row's bits, 32 columns a word. */
val BitRow.bits: IntArray get() = bitArray
