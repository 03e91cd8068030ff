package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import retrofit2.Response;

public interface ArticleCategoriesSource {
    l.d_2<Response<List<ArticleCategory>>> getCategories(String categoryId);
}
