/*
 * Response whose data is a GetSecondCategoryV2Data page, holding the category list and the
 * next-page flag.
 */
package quavalio.jianzhiss.com.quavalio.entity.response;

public class GetSecondCategoryV2Resp extends BaseResponseEntity {
    private GetSecondCategoryV2Data data;

    public GetSecondCategoryV2Data getData() {
        return data;
    }

    public void setData(GetSecondCategoryV2Data data) {
        this.data = data;
    }
}
