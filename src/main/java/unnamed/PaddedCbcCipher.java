package unnamed;

/**
 * Buffered block cipher that pads the last block when encrypting and strips the
 * padding when decrypting.
 */
public final class PaddedCbcCipher extends BufferedBlockCipherBase {
  /**
   * Adds, counts and initialises padding, while cipher processes the blocks.
   */
  public PaddingScheme cbcCipher;

  /**
   * Processes the last block, adding padding when encrypting and removing it when decrypting.
   *
   * @param out the array the output block will be written to.
   * @param outOffset the offset within the array the output will begin.
   * @return the number of useful bytes in the output array.
   */
  @Override
  public final int doFinal(
          byte[] out,
          int outOffset)
          throws StreamException, IllegalStateException, PaddingException {
    int blockSize = this.cipher.blockSize();
    int resultLen = 0;

    if (this.forEncryption) {
      // A full buffer is emitted first, so the padding needs a second block. With block size 16,
      // the output is 32 bytes.
      if (this.bufOffset == blockSize) {
        if ((outOffset + (2 * blockSize)) > out.length) {
          reset();

          MultiAdapter.fail("output buffer too short");
          return 0;
        }

        resultLen = this.cipher.processBlock(this.buf, 0, outOffset, out);

        this.bufOffset = 0;
      }

      // When the input ended on a block boundary, bufOffset is 0 here and the padding fills a
      // whole block.
      cbcCipher.addPadding(this.bufOffset, this.buf);

      resultLen += this.cipher.processBlock(this.buf, 0, outOffset + resultLen, out);
    } else {
      // Decryption needs exactly one full final block. It is decrypted in place and the padding
      // length is then subtracted.
      if (this.bufOffset == blockSize) {
        resultLen = this.cipher.processBlock(this.buf, 0, 0, this.buf);
        this.bufOffset = 0;

        try {
          resultLen -= cbcCipher.padCount(this.buf);

          System.arraycopy(this.buf, 0, out, outOffset, resultLen);
        } finally {
          // Runs even when padCount throws, so a padding error still resets the cipher.
          reset();
        }
        return resultLen;
      } else {
        reset();

        throw new StreamException("last block incomplete in decryption");
      }
    }

    reset();

    return resultLen;
  }

  /**
   * Returns the output size for the buffered data plus len bytes once the last block is padded.
   *
   * @param len the length of the input.
   * @return the space required to accommodate the output.
   */
  @Override
  public final int getUpdateOutputSize(int len) {
    // With block size 16, bufOffset 5 and len 20, the total is 25 and the result is 32. An
    // encrypting total of 32 gives 48 because a full padding block is added.
    int total = len + bufOffset;
    int leftOver = total % buf.length;

    if (leftOver == 0) {
      if (!forEncryption) {
        return total;
      }

      return total + buf.length;
    }

    return (total - leftOver) + buf.length;
  }

  /**
   * Returns the number of bytes that processing len more bytes can output; the last
   * full block stays buffered.
   *
   * @param len the length of the input.
   * @return the space required for the output of processing len bytes.
   */
  @Override
  public final int getOutputSize(int len) {
    int total = len + bufOffset;
    int leftOver = total % buf.length;

    if (leftOver == 0) {
      // The last full block stays buffered for doFinal: a total of 32 gives 16, and a total of 16
      // gives 0.
      return Math.max(0, total - buf.length);
    }

    return total - leftOver;
  }

  /**
   * Initialise the cipher, setting the direction and key.
   *
   * @param forEncryption  whether or not we are for encryption.
   * @param params        the key parameters required - this may be wrapped in a {@link RandomizedParams}.
   * @throws IllegalArgumentException if the params argument is
   * inappropriate.
   */
  @Override
  public final void init(
          boolean forEncryption,
          Tagged params)
          throws IllegalArgumentException {
    this.forEncryption = forEncryption;

    reset();

    // The wrapper's random source goes to the padding and its inner parameters go to the cipher.
    // Without a wrapper the padding gets null.
    if (params instanceof RandomizedParams) {
      RandomizedParams paramsWithRandom = (RandomizedParams) params;

      cbcCipher.init(paramsWithRandom.random);

      this.cipher.init(
              forEncryption,
              paramsWithRandom.parameters);
    } else {
      cbcCipher.init(null);

      this.cipher.init(forEncryption, params);
    }
  }

  /**
   * Process an array of bytes, producing output if necessary.
   *
   * @param in       the input byte array.
   * @param inOff   the offset at which the input data starts.
   * @param inLen   the number of bytes to be copied out of the input array.
   * @param out     the space for any output that might be produced.
   * @param outOff the offset from which the output will be copied.
   * @return the number of output bytes copied to out.
   */
  @Override
  public final int processBytes(
          byte[] in,
          int inOff,
          int inLen,
          byte[] out,
          int outOff)
          throws StreamException, IllegalStateException {
    if (inLen < 0) {
      Preconditions4.fail("Can't have a negative input length!");
      return 0;
    }

    int blockSize = this.cipher.blockSize();
    int outLen = getOutputSize(inLen);

    if (outLen > 0 && (outOff + outLen) > out.length) {
      MultiAdapter.fail("output buffer too short");
      return 0;
    }

    int resultLen = 0;
    int gapLen = this.buf.length - this.bufOffset;

    // The buffer is topped up and processed first. Whole blocks are then taken straight from input
    // while more than one block is left. With block size 16, an empty buffer and inLen 40, this
    // outputs 32 bytes and buffers 8.
    if (inLen > gapLen) {
      System.arraycopy(in, inOff, this.buf, this.bufOffset, gapLen);

      resultLen += this.cipher.processBlock(this.buf, 0, outOff, out);

      this.bufOffset = 0;
      inLen -= gapLen;
      inOff += gapLen;

      while (inLen > this.buf.length) {
        resultLen += this.cipher.processBlock(in, inOff, outOff + resultLen, out);

        inLen -= blockSize;
        inOff += blockSize;
      }
    }

    System.arraycopy(in, inOff, this.buf, this.bufOffset, inLen);

    this.bufOffset += inLen;

    return resultLen;
  }
}
