/*
 * Read-only view of a contract to confirm: author and book identity, contract type, a boxed Long
 * id and a boxed Double signProfitRate. No constructor or setter here assigns any field, so the
 * values must be filled from outside this class, and the two boxed getters can return null.
 */
package com.teltavik.manga.page.newauthor.bean;

/**
 * 合同确认信息
 */

public class ContractConfirmInfo {
    private int authorId;
    private String authorName;
    private String authorRealName;
    private int bookId;
    private String bookName;
    private int contractType;
    private Long id;
    private Double signProfitRate;

    public int getAuthorId() {
        return authorId;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorRealName() {
        return authorRealName;
    }

    public int getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    public int getContractType() {
        return contractType;
    }

    public Long getId() {
        return id;
    }

    public Double getSignProfitRate() {
        return signProfitRate;
    }
}
