/*
 * Holds paging state for a listing result and derives the page count once, in the constructor,
 * from the listing count and the page size.
 */
package com.project.vivareal.pojos;

public class Pagination {
    int mPagesCount;
    int mCurrentPage;
    int mListingsCount;
    int mPageResults;

    //************************************************************ PUBLIC METHODS ******************************************************************//
    public Pagination(int currentPage, int listingsCount, int pageResults) {
        mCurrentPage = currentPage;
        mListingsCount = listingsCount;
        mPageResults = pageResults;

        // Zero or negative listingsCount skips the division, so pageResults may be 0 in that case
        // and the page count is 0.
        if (listingsCount > 0) {
            // A partial last page counts as a page: 45 listings at 20 per page gives 3. A
            // pageResults of 0 with listings throws
            // ArithmeticException.
            mPagesCount = listingsCount / getPageResults() + (listingsCount % getPageResults() == 0 ? 0 : 1);
        } else {
            mPagesCount = 0;
        }
    }

    public int getCurrentPage() {
        return mCurrentPage;
    }

    public int getListingsCount() {
        return mListingsCount;
    }

    public int getPageResults() {
        return mPageResults;
    }

    public int getPagesCount() {
        return mPagesCount;
    }

    public void setCurrentPage(int currentPage) {
        mCurrentPage = currentPage;
    }

    /**
     * Does not recompute mPagesCount; call setPagesCount as well to keep the two in step.
     */
    public void setListingsCount(int listingsCount) {
        mListingsCount = listingsCount;
    }

    public void setPageResults(int pageResults) {
        mPageResults = pageResults;
    }

    public void setPagesCount(int pagesCount) {
        mPagesCount = pagesCount;
    }

}
