/*
 * In-memory Reader over a String that adds peek, which the tokenizer uses to look at the next
 * character without consuming it. pos indexes the next character; every method except close and
 * markSupported locks on Reader's lock and throws IOException once close has dropped the source.
 */
package org.json.stream;

import java.io.IOException;
import java.io.Reader;

public final class StringCharReader extends Reader {
	private String source;
	private int length;

	private int pos = 0;
	private int markPos = 0;

	public StringCharReader(String source) {
		this.source = source;
		this.length = source.length();
	}

	private void ensureOpen() throws IOException {
		if (source == null)
			throw new IOException("Stream closed");
	}

	public final int peek() throws IOException {
		synchronized (lock) {
			ensureOpen();

			if (pos >= length) {
				return -1;
			} else {
				return source.charAt(pos);
			}
		}
	}

	@Override
	public final void close() {
		source = null;
	}

	@Override
	public final void mark(int readAheadLimit) throws IOException {
		// The limit is only checked for sign; reset can return to the mark however far reading has
		// gone.
		if (readAheadLimit < 0) {
			throw new IllegalArgumentException("Read-ahead limit < 0");
		}
		synchronized (lock) {
			ensureOpen();
			markPos = pos;
		}
	}

	@Override
	public final boolean markSupported() {
		return true;
	}

	@Override
	public final int read() throws IOException {
		synchronized (lock) {
			ensureOpen();
			if (pos >= length) {
				return -1;
			} else {
				return source.charAt(pos++);
			}
		}
	}

	@Override
	public final int read(char cbuf[], int off, int len) throws IOException {
		synchronized (lock) {
			ensureOpen();

			// The (off + len) < 0 test catches int overflow of the sum.
			if ((off < 0) || (off > cbuf.length) || (len < 0) ||
					((off + len) > cbuf.length) || ((off + len) < 0)) {
				throw new IndexOutOfBoundsException();
			} else if (len == 0) {
				return 0;
			}
			if (pos >= length) {
				return -1;
			}

			int n = Math.min(length - pos, len);
			source.getChars(pos, pos + n, cbuf, off);
			pos += n;
			return n;
		}
	}

	@Override
	public final boolean ready() throws IOException {
		synchronized (lock) {
			ensureOpen();
			return true;
		}
	}

	@Override
	public final void reset() throws IOException {
		synchronized (lock) {
			ensureOpen();
			pos = markPos;
		}
	}

	@Override
	public final long skip(long ns) throws IOException {
		synchronized (lock) {
			ensureOpen();
			if (pos >= length)
				return 0;
			// Bound skip by beginning and end of the source
			long n = Math.min(length - pos, ns);
			// Negative counts move backward but not past the start: with pos 5 and length 8,
			// skip(10) moves 3 and skip(-7) moves -5.
			n = Math.max(-pos, n);
			pos += (int) n;
			return n;
		}
	}
}
