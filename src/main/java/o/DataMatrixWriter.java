/*
 * Encodes a string as a Data Matrix symbol. It checks the arguments and hints, then turns the text
 * into codewords by switching among six mode encoders that share one EncoderContext. It pads the
 * codewords to the chosen symbol's data capacity and adds error correction. It then places the
 * codeword bits diagonally into a Placement grid, surrounds each data region with its edge
 * patterns in a ByteGrid, and packs that grid into the returned BitMatrix. Each step reads the
 * state the previous one left, so the order matters.
 */
package o;

import java.util.Map;

public final class DataMatrixWriter implements Writer {
    @Override // o.Writer
    public final BitMatrix encode(String str, BarcodeFormat barcodeFormat, int i, int i2, Map<EncodeHintType, ?> map) {
        if (str.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        if (barcodeFormat != BarcodeFormat.DATA_MATRIX) {
            StringBuilder sb = new StringBuilder("Can only encode DATA_MATRIX, but got ");
            sb.append(barcodeFormat);
            throw new IllegalArgumentException(sb.toString());
        }
        if (i < 0 || i2 < 0) {
            StringBuilder sb2 = new StringBuilder("Requested dimensions are too small: ");
            sb2.append(i);
            sb2.append('x');
            sb2.append(i2);
            throw new IllegalArgumentException(sb2.toString());
        }
        SymbolShape symbolShape = SymbolShape.FORCE_NONE;
        Dimension dimension = new Dimension(i, i2);
        Dimension dimension2 = null;
        // Hint values are cast directly, so a value of the wrong type throws ClassCastException.
        // Absent hints keep the defaults, and without MAX_SIZE the maximum stays null.
        if (map != null) {
            SymbolShape symbolShape2 = (SymbolShape) map.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (symbolShape2 != null) {
                symbolShape = symbolShape2;
            }
            Dimension dimension3 = (Dimension) map.get(EncodeHintType.MIN_SIZE);
            if (dimension3 != null) {
                dimension = dimension3;
            }
            Dimension dimension4 = (Dimension) map.get(EncodeHintType.MAX_SIZE);
            if (dimension4 != null) {
                dimension2 = dimension4;
            }
        }
        // The current encoder is chosen by index into this array, and an encoder asks for a switch
        // by setting newEncoding to another index; index 0 is the C40Encoder and index 5 the
        // AsciiEncoder.
        Encoder[] encoderArr = {new C40Encoder(), new TextEncoder(), new X12Encoder(), new EdifactEncoder(), new Base256Encoder(), new AsciiEncoder()};
        EncoderContext encoderContext = new EncoderContext(str);
        encoderContext.shape = symbolShape;
        encoderContext.minSize = dimension;
        encoderContext.maxSize = dimension2;
        // Macro header and trailer are replaced by a single codeword
        if (str.startsWith("") && str.endsWith("")) {
            encoderContext.sb.append((char) 236);
            encoderContext.lookahead = 2;
            // Skips seven header characters, and the lookahead of 2 stops the loop below two
            // characters before the end, so the trailer is never encoded.
            encoderContext.pos += 7;
        } else if (str.startsWith("") && str.endsWith("")) {
            encoderContext.sb.append((char) 237);
            encoderContext.lookahead = 2;
            encoderContext.pos += 7;
        }
        // Encoding starts with encoderArr[0]. A requested switch is taken, then newEncoding is
        // reset to -1 so the same switch is not applied again.
        int i3 = 0;
        while (encoderContext.pos < encoderContext.msg.length() - encoderContext.lookahead) {
            encoderArr[i3].encode(encoderContext);
            if (encoderContext.newEncoding >= 0) {
                i3 = encoderContext.newEncoding;
                encoderContext.newEncoding = -1;
            }
        }
        // length is the codeword count before unlatch or padding; the symbol picked for it sets
        // the dataCapacity that bounds the padding.
        int length = encoderContext.sb.length();
        encoderContext.updateSymbolInfo(encoderContext.sb.length());
        int i4 = encoderContext.symbolInfo.dataCapacity;
        // Codeword 254 is added only while room remains and the final encoder index is neither 0
        // nor 5.
        if (length < i4 && i3 != 0 && i3 != 5) {
            encoderContext.sb.append((char) 254);
        }
        StringBuilder sb3 = encoderContext.sb;
        // Pad the remaining data capacity
        if (sb3.length() < i4) {
            sb3.append((char) 129);
        }
        // Each later pad comes from its 1-based position p as ((149 * p) % 253) + 1 + 129, less
        // 254 when above 254. At length 5, p is 6, 894 % 253 is 135, and 265 becomes 11.
        while (sb3.length() < i4) {
            int length2 = (((sb3.length() + 1) * 149) % 253) + 1 + 129;
            if (length2 > 254) {
                length2 -= 254;
            }
            sb3.append((char) length2);
        }
        String sb4 = encoderContext.sb.toString();
        // The symbol is looked up again from the final padded length with the same shape and size
        // limits. The Placement grid spans the regions' data modules only, without their borders.
        SymbolInfo lookup = SymbolInfo.lookup(sb4.length(), symbolShape, dimension, dimension2);
        String encode = ErrorCorrection.encode(sb4, lookup);
        Placement placement = new Placement(encode, lookup.getSymbolWidth() * lookup.regionWidth, lookup.getSymbolHeight() * lookup.regionHeight);
        // i5 counts placed codewords, while i6 and i7 are the row and column of the sweep, which
        // starts at row 4, column 0.
        int i5 = 0;
        int i6 = 4;
        int i7 = 0;
        // Place the codewords diagonally, with special handling of the corners
        while (true) {
            // Each corner block puts one whole codeword around the wrapped corners when the sweep
            // reaches its start cell and the width meets the block's test; each call passes the
            // codeword index and a bit number from 1 to 8.
            if (i6 == placement.matrixHeight && i7 == 0) {
                placement.placeBit(placement.matrixHeight - 1, 0, i5, 1);
                placement.placeBit(placement.matrixHeight - 1, 1, i5, 2);
                placement.placeBit(placement.matrixHeight - 1, 2, i5, 3);
                placement.placeBit(0, placement.matrixWidth - 2, i5, 4);
                placement.placeBit(0, placement.matrixWidth - 1, i5, 5);
                placement.placeBit(1, placement.matrixWidth - 1, i5, 6);
                placement.placeBit(2, placement.matrixWidth - 1, i5, 7);
                placement.placeBit(3, placement.matrixWidth - 1, i5, 8);
                i5++;
            }
            if (i6 == placement.matrixHeight - 2 && i7 == 0 && placement.matrixWidth % 4 != 0) {
                placement.placeBit(placement.matrixHeight - 3, 0, i5, 1);
                placement.placeBit(placement.matrixHeight - 2, 0, i5, 2);
                placement.placeBit(placement.matrixHeight - 1, 0, i5, 3);
                placement.placeBit(0, placement.matrixWidth - 4, i5, 4);
                placement.placeBit(0, placement.matrixWidth - 3, i5, 5);
                placement.placeBit(0, placement.matrixWidth - 2, i5, 6);
                placement.placeBit(0, placement.matrixWidth - 1, i5, 7);
                placement.placeBit(1, placement.matrixWidth - 1, i5, 8);
                i5++;
            }
            if (i6 == placement.matrixHeight - 2 && i7 == 0 && placement.matrixWidth % 8 == 4) {
                placement.placeBit(placement.matrixHeight - 3, 0, i5, 1);
                placement.placeBit(placement.matrixHeight - 2, 0, i5, 2);
                placement.placeBit(placement.matrixHeight - 1, 0, i5, 3);
                placement.placeBit(0, placement.matrixWidth - 2, i5, 4);
                placement.placeBit(0, placement.matrixWidth - 1, i5, 5);
                placement.placeBit(1, placement.matrixWidth - 1, i5, 6);
                placement.placeBit(2, placement.matrixWidth - 1, i5, 7);
                placement.placeBit(3, placement.matrixWidth - 1, i5, 8);
                i5++;
            }
            if (i6 == placement.matrixHeight + 4 && i7 == 2 && placement.matrixWidth % 8 == 0) {
                placement.placeBit(placement.matrixHeight - 1, 0, i5, 1);
                placement.placeBit(placement.matrixHeight - 1, placement.matrixWidth - 1, i5, 2);
                placement.placeBit(0, placement.matrixWidth - 3, i5, 3);
                placement.placeBit(0, placement.matrixWidth - 2, i5, 4);
                placement.placeBit(0, placement.matrixWidth - 1, i5, 5);
                placement.placeBit(1, placement.matrixWidth - 3, i5, 6);
                placement.placeBit(1, placement.matrixWidth - 2, i5, 7);
                placement.placeBit(1, placement.matrixWidth - 1, i5, 8);
                i5++;
            }
            // Sweeps up and right two steps at a time and fills only in-range cells that are still
            // negative, so cells already set by a corner block are skipped.
            while (true) {
                if (i6 < placement.matrixHeight && i7 >= 0 && placement.bits[placement.matrixWidth * i6 + i7] < 0) {
                    placement.placeModule(i6, i7, i5);
                    i5++;
                }
                i6 -= 2;
                i7 += 2;
                if (i6 < 0 || i7 >= placement.matrixWidth) {
                    break;
                }
            }
            // Steps to the next diagonal, one row down and three columns right, and sweeps back
            // down and left.
            i6++;
            i7 += 3;
            while (true) {
                if (i6 >= 0 && i7 < placement.matrixWidth && placement.bits[placement.matrixWidth * i6 + i7] < 0) {
                    placement.placeModule(i6, i7, i5);
                    i5++;
                }
                i6 += 2;
                i7 -= 2;
                if (i6 >= placement.matrixHeight || i7 < 0) {
                    break;
                }
            }
            i6 += 3;
            i7++;
            // The sweep ends once both the row and the column pass the matrix edges.
            if (i6 >= placement.matrixHeight && i7 >= placement.matrixWidth) {
                int i11 = placement.matrixHeight;
                int i12 = placement.matrixWidth;
                // Fill the unused bottom-right corner
                if (placement.bits[(i11 - 1) * placement.matrixWidth + (i12 - 1)] < 0) {
                    placement.bits[(placement.matrixHeight - 1) * placement.matrixWidth + placement.matrixWidth - 1] = 1;
                    placement.bits[(placement.matrixHeight - 2) * placement.matrixWidth + placement.matrixWidth - 2] = 1;
                }
                int symbolWidth = lookup.getSymbolWidth() * lookup.regionWidth;
                int symbolHeight = lookup.getSymbolHeight() * lookup.regionHeight;
                // Each region adds two modules in each direction for its edges, so one 10 by 10
                // region gives a 12 by 12 grid.
                ByteGrid byteGrid = new ByteGrid((lookup.getSymbolWidth() * lookup.regionWidth) + (lookup.getSymbolWidth() << 1), (lookup.getSymbolHeight() * lookup.regionHeight) + (lookup.getSymbolHeight() << 1));
                // Copy the data regions and draw the finder and timing patterns around each
                int i13 = 0;
                for (int i14 = 0; i14 < symbolHeight; i14++) {
                    // The top edge of each region row alternates 1 and 0, starting with 1.
                    if (i14 % lookup.regionHeight == 0) {
                        int i15 = 0;
                        for (int i16 = 0; i16 < (lookup.getSymbolWidth() * lookup.regionWidth) + (lookup.getSymbolWidth() << 1); i16++) {
                            byteGrid.bits[i13][i15] = (byte) (i16 % 2 == 0 ? 1 : 0);
                            i15++;
                        }
                        i13++;
                    }
                    int i17 = 0;
                    for (int i18 = 0; i18 < symbolWidth; i18++) {
                        // Each region gets a solid 1 on its left and, after its last data column,
                        // a module that is 1 on even data rows and 0 on odd ones.
                        if (i18 % lookup.regionWidth == 0) {
                            byteGrid.bits[i13][i17] = 1;
                            i17++;
                        }
                        // Only a placement value of exactly 1 becomes a dark module.
                        byteGrid.bits[i13][i17] = (byte) (placement.bits[placement.matrixWidth * i14 + i18] == 1 ? 1 : 0);
                        i17++;
                        if (i18 % lookup.regionWidth == lookup.regionWidth - 1) {
                            byteGrid.bits[i13][i17] = (byte) (i14 % 2 == 0 ? 1 : 0);
                            i17++;
                        }
                    }
                    i13++;
                    // A solid row of 1s closes each region row at the bottom.
                    if (i14 % lookup.regionHeight == lookup.regionHeight - 1) {
                        int i19 = 0;
                        for (int i20 = 0; i20 < (lookup.getSymbolWidth() * lookup.regionWidth) + (lookup.getSymbolWidth() << 1); i20++) {
                            byteGrid.bits[i13][i19] = 1;
                            i19++;
                        }
                        i13++;
                    }
                }
                int i21 = byteGrid.width;
                int i22 = byteGrid.height;
                BitMatrix bitMatrix = new BitMatrix(i21, i22);
                // Clears every word, then sets one bit per dark module: column x of row y goes to
                // word rowSize * y + x / 32 at bit x & 31, so x = 37 is word 1 of its row, bit 5.
                int length3 = bitMatrix.bits.length;
                for (int i25 = 0; i25 < length3; i25++) {
                    bitMatrix.bits[i25] = 0;
                }
                for (int i23 = 0; i23 < i21; i23++) {
                    for (int i24 = 0; i24 < i22; i24++) {
                        if (byteGrid.bits[i24][i23] == 1) {
                            int offset = bitMatrix.rowSize * i24 + i23 / 32;
                            bitMatrix.bits[offset] = 1 << (i23 & 0x1f) | bitMatrix.bits[offset];
                        }
                    }
                }
                return bitMatrix;
            }
        }
    }
}
