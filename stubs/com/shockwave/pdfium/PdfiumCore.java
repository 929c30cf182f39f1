// Stand-in for pdfium-android's PdfiumCore, whose native libraries load on no desktop JVM: the calls
// android-pdf-viewer makes, done by Apache PDFBox. The rest of pdfium-android is the served one.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import org.apache.pdfbox.rendering.PDFRenderer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    /** The open document: PDFView recycles one before it loads the next. */
    private PDDocument pdf;
    private final int mCurrentDpi;

    public PdfiumCore(Context ctx) {
        mCurrentDpi = ctx.getResources().getDisplayMetrics().densityDpi;
    }

    public synchronized PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        // Only the last loaded document is held, and every method's doc argument is ignored.
        // Pdfium-android instead keeps a native pointer in each PdfDocument.
        pdf = Loader.loadPDF(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        return document;
    }

    public synchronized int getPageCount(PdfDocument doc) {
        return pdf.getNumberOfPages();
    }

    public synchronized long openPage(PdfDocument doc, int pageIndex) {
        pdf.getPage(pageIndex);
        // The page index itself is returned where pdfium-android returns a native page pointer.
        // getPage is called only so that a bad index throws.
        return pageIndex;
    }

    public synchronized Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = pdf.getPage(index).getCropBox();
        return new Size(Math.round(box.getWidth() * mCurrentDpi / 72), Math.round(box.getHeight() * mCurrentDpi / 72));
    }

    public synchronized void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                              int drawSizeX, int drawSizeY, boolean renderAnnot) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setBackground(Color.WHITE); // pdfium's white first; PDFBox clears with it too
        graphics.clearRect(0, 0, width, height);
        graphics.translate(startX, startY);
        PDRectangle box = pdf.getPage(pageIndex).getCropBox();
        PDFRenderer renderer = new PDFRenderer(pdf);
        renderer.setAnnotationsFilter(annotation -> renderAnnot);
        try {
            renderer.renderPageToGraphics(pageIndex, graphics, drawSizeX / box.getWidth(), drawSizeY / box.getHeight());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        bitmap.setPixels(image.getRGB(0, 0, width, height, null, 0, width), 0, width, 0, 0, width, height);
    }

    public synchronized void closeDocument(PdfDocument doc) {
        try {
            pdf.close();
            doc.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }

    public synchronized PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PDDocumentInformation info = pdf.getDocumentInformation();
        PdfDocument.Meta meta = new PdfDocument.Meta();
        meta.title = info.getTitle();
        meta.author = info.getAuthor();
        meta.subject = info.getSubject();
        meta.keywords = info.getKeywords();
        meta.creator = info.getCreator();
        meta.producer = info.getProducer();
        meta.creationDate = info.getCOSObject().getString("CreationDate");
        meta.modDate = info.getCOSObject().getString("ModDate");
        return meta;
    }

    public synchronized List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> topLevel = new ArrayList<>();
        PDOutlineNode outline = pdf.getDocumentCatalog().getDocumentOutline();
        if (outline != null) {
            recursiveGetBookmark(topLevel, outline);
        }
        return topLevel;
    }

    private void recursiveGetBookmark(List<PdfDocument.Bookmark> tree, PDOutlineNode parent) {
        for (PDOutlineItem item : parent.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            bookmark.pageIdx = -1;
            try {
                PDPage page = item.findDestinationPage(pdf);
                if (page != null) bookmark.pageIdx = pdf.getPages().indexOf(page);
            } catch (IOException ignored) {
            }
            tree.add(bookmark);
            recursiveGetBookmark(bookmark.getChildren(), item);
        }
    }

    /** Links are not read. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        // The list is always empty, where pdfium-android returns the page's link annotations.
        return new ArrayList<>();
    }
}
